/*
 * Offers a reset method whose body is empty, so calling it changes nothing.
 */
package com.belsaren.tab.carlibrary.activity.bind;

public class BindCarNoOp {
    public void reset(){
    }
}
