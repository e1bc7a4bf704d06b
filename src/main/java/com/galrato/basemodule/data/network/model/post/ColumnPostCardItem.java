/*
 * Declares a subclass of PostCardItem that adds no fields or methods.
 */
package com.galrato.basemodule.data.network.model.post;

import com.galrato.basemodule.data.db.entity.PostCardItem;

public class ColumnPostCardItem extends PostCardItem {

}
