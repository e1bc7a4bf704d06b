/*
 * Gives extensions public oid and critical fields, which are null and false by default.
 */
package app.cert.extension;

public abstract class Extension implements Extension2 {
    public String oid = null;
    public boolean critical = false;
}
