/*
 * Holds four parts of a distinguished name as plain strings with no validation; ApplicationCodes
 * carries a list of these with its error code and message.
 */
package cert.model;

public class DnParts {
    private String country;
    private String org;
    private String unit;
    private String name;

    public String getCountry() {
        return country;
    }

    public String getOrg() {
        return org;
    }

    public String getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setName(String name) {
        this.name = name;
    }
}
