/*
 * Option bag whose fields are public and also exposed through getters and setters, so both routes
 * read and write the same values.
 */
package app.cert.model;

public class ProcessOptions {

	 public boolean enabled;
	 public int multiplier;
	 public int level;
	 
	 private boolean flag = false;

	 public ProcessOptions() {
		 // Only multiplier gets a non-default start of 1; enabled and flag begin false and level
		 // begins at 0.
		 multiplier = 1;
	 }

	 public boolean isEnabled() {
	        return enabled;
	 }

	 public void setEnabled(boolean enabled) {
	        this.enabled = enabled;
	 }

	 public boolean isFlag() {
	        return flag;
	 }

	 public void setFlag(boolean flag) {
	        this.flag = flag;
	 }

	 public int getMultiplier() {
	        return multiplier;
	 }

	 public void setMultiplier(int multiplier) {
	        this.multiplier = multiplier;
	 }

	 public int getLevel() {
	        return level;
	 }

	 public void setLevel(int level) {
	        this.level = level;
	 }
}
