/*
 * Takes log calls by level and tag and declares factories returning VehicleStatusViewModel2 and
 * UserInfoViewModel.
 */
package app.report;

public interface LogReporter {
    void log(String logLevel, String logTag);
    VehicleStatusViewModel2 createLevelFilter();
    UserInfoViewModel createFormatter();
}
