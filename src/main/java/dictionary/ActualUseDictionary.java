package dictionary;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fixed choices of the workbench: who actually uses the car (a lead's actualUseName is an index
 * into this list) and the names of the channels a change came through.
 */
public final class ActualUseDictionary {
    private static final List<String> ACTUAL_USE_NAMES = Collections.unmodifiableList(
            Arrays.asList("Self", "Family member", "Friend", "Company"));
    private static final List<String> CHANNEL_NAMES = Collections.unmodifiableList(
            Arrays.asList("App", "Mini program", "Dealer system", "Call centre"));

    private ActualUseDictionary() {
    }

    public static List<String> getActualUseNames() {
        return ACTUAL_USE_NAMES;
    }

    /** The same choices, as the pickers list them. */
    public static List<String> getItems() {
        return ACTUAL_USE_NAMES;
    }

    /** Channel codes start at 1; an unknown code has no name. */
    public static String getChannelName(int channelCode) {
        return channelCode >= 1 && channelCode <= CHANNEL_NAMES.size() ? CHANNEL_NAMES.get(channelCode - 1) : "";
    }
}
