/*
 * Holds a name and a path as two mutable strings, set and read through plain accessors with no
 * checks.
 */
package app.card.hard;

public class KeyInfo2 {
    private String name;
    private String path;

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
