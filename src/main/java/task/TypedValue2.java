/*
 * A keyed value with an id that holds either an int or a string, and kind tells which of the two
 * is current. Both constructors and both value setters keep kind in step with the field they fill.
 */
package task;

public
class TypedValue2
{
    public static final int KIND_INT = 0;
    public static final int KIND_STRING = 1;

    public int id;

    public String key;
    //整型
    public int intValue;
    //字符串
    public String stringValue;


    public int kind = KIND_INT;

    public TypedValue2(int id, String key, int intValue) {
        this.id = id;
        this.key = key;
        this.intValue = intValue;
        this.kind = KIND_INT;
    }

    public TypedValue2(int id, String key, String stringValue) {
        this.id = id;
        this.key = key;
        this.stringValue = stringValue;
        // intValue stays 0 here, just as stringValue stays null in the int constructor.
        this.kind = KIND_STRING
        ;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public int getKind() {
        return kind;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
        this.kind = KIND_INT;
    }

    public void setStringValue(String stringValue) {
        // intValue is left as it was, so only kind shows that the string is now the current value.
        this.stringValue = stringValue;
        this.kind = KIND_STRING;
    }

    /**
     * Accepts any int without checking it.
     */
    public void setKind(int kind) {
        this.kind = kind;
    }
}
