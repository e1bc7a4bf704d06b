/*
 * Mutable holder for one settings row: a description, a name and a showmore flag. The only
 * constructor takes the description first and the name second, so swapping the two strings at a
 * call site still compiles but mixes them up. toString prints both strings in quotes.
 */
package app.mine.model;

public class MineSettingItemBean {

    private String des;
    private String name;
    private boolean showmore;

    public MineSettingItemBean(String des, String name, boolean showmore) {
        this.des = des;
        this.name = name;
        this.showmore = showmore;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowmore() {
        return showmore;
    }

    public void setShowmore(boolean showmore) {
        this.showmore = showmore;
    }

    @Override
    public String toString() {
        return "MineSettingItemBean{" +
                "des='" + des + '\'' +
                ", name='" + name + '\'' +
                ", showmore=" + showmore +
                '}';
    }
}
