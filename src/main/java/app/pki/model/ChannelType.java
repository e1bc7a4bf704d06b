/*
 * Three channel constants, each carrying a name returned by getName.
 */
package app.pki.model;

public enum ChannelType {

    Ali(""),SWXA(""),WST("");

    private  String name;

    ChannelType(String name){
        this.name=name;
    }

    public String getName() {
        return name;
    }
}
