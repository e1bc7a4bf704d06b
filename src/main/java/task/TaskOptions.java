/*
 * Mutable bundle of task settings: a key, a string parameter map, enabled and ready flags, a scale
 * factor, a file and a tag. Each can be read as a public field or through its getter and setter.
 */
package task;

import java.io.File;
import java.util.Map;

public
class TaskOptions
{
    public String key;
    public Map<String, String> params;
    public boolean enabled;
    /**
     * The only constructor assigns every field from its arguments, so this 1.0F default is always
     * overwritten.
     */
    public float scale = 1.0F;
    public boolean ready;
    public File file;
    public String tag;

    public TaskOptions(String key, Map<String, String> params, boolean enabled, float scale, boolean ready, File file, String tag) {
        this.key = key;
        this.params = params;
        this.enabled = enabled;
        this.scale = scale;
        this.ready = ready;
        this.file = file;
        this.tag = tag;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getTag() {
        return tag;
    }

    public float getScale() {
        return scale;
    }

    public String getKey() {
        return key;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores the given map itself, so later changes the caller makes to that map show through
     * getParams.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
