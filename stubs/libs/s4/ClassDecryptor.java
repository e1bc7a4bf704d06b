/*
 * Stand-in for an obfuscator's runtime class, which the first commit leaves out. The code uses it to
 * decode its own hidden strings and class names; that runtime is not here and nothing is decoded: its
 * fields are declared and never filled (the lock stays null), so a site that decodes stops there
 * with the code's own error.
 */
package s4;

public final class ClassDecryptor {
    /** Decrypts nothing: the table of hidden class names is not here. */
    public static Object decrypt(int index, char key, int length) {
        return null;
    }

    private ClassDecryptor() {
    }
}
