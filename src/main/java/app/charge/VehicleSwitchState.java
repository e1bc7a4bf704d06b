/*
 * Holds five independent on/off flags for a vehicle switch. The constructor sets them together and
 * the setters set them one at a time; no combination of values is checked or prevented.
 */
package app.charge;

public class VehicleSwitchState {

    private boolean checked;

    private boolean locked; // 上锁

    private boolean lit; // 点亮

    private boolean open; // 开启

    private boolean active; // 激活

    /**
     * All five parameters are boolean, so passing them out of order still compiles; the order is
     * checked, locked, lit, open, active.
     */
    public VehicleSwitchState(boolean checked, boolean locked, boolean lit, boolean open, boolean active) {
        this.checked = checked;
        this.locked = locked;
        this.lit = lit;
        this.open = open;
        this.active = active;
    }

    public boolean getChecked() {
        return checked;
    }

    public boolean getLit() {
        return lit;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getOpen() {
        return open;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLit(boolean lit) {
        this.lit = lit;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
