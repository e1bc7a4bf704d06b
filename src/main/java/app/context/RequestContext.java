/*
 * Mutable holder that carries an Android Context, a label and a text string between callers. Label
 * and context are public and can be set directly. Text starts as the empty string and clearText
 * puts it back to that value.
 */
package app.context;

import android.content.Context;

public class RequestContext {
    public String label;
    public Context context;
    private String text="";

    public String getLabel() {
        return label;
    }

    public Context getContext() {
        return context;
    }


    public String getText() {
        return text;
    }
    public void clearText(){
        this.text = "";
    }
    public void setContextAndLabel(Context context, String label) {
        this.context = context;
        this.label = label;
    }
    public void setLabel(String lable) {
        this.label = lable;
    }
    public void setContext(Context context) {
        this.context = context;
    }
    public void setText(String text) {
        this.text = text;
    }
}
