/*
 * Holds a count and a label for a top item. The count is stored as an int, but getNum returns its
 * text, so num 12 yields "12". The constructor takes num before name.
 */
package app.mine.model;

public class MineTopItemBean {

    private String name;

    private int num;

    public MineTopItemBean(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public String getNum() {
        return String.valueOf(num);
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MineTopItemBean{" +
                "num='" + num + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
