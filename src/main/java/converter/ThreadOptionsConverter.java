package converter;

import com.belsaren.bean.workthread.ChildrensDTO;
import com.belsaren.bean.workthread.SourceActionDTO;
import com.belsaren.bean.workthread.SourceTypesDTO;
import com.belsaren.bean.workthread.ThreadFollowerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the lead form's option lists into the texts its pickers show, position for position, so a
 * picked index finds its item in the same list. A null item shows as an empty text.
 */
public class ThreadOptionsConverter {
    private static final ThreadOptionsConverter INSTANCE = new ThreadOptionsConverter();

    public static ThreadOptionsConverter getInstance() {
        return INSTANCE;
    }

    public List<String> getSourceActionNames(List<SourceActionDTO> actions) {
        List<String> names = new ArrayList<>();
        for (SourceActionDTO action : actions) {
            names.add(action == null || action.getTypeName() == null ? "" : action.getTypeName());
        }
        return names;
    }

    public List<String> getFollowerNames(List<ThreadFollowerBean> followers) {
        List<String> names = new ArrayList<>();
        for (ThreadFollowerBean follower : followers) {
            names.add(follower == null || follower.getValue() == null ? "" : follower.getValue());
        }
        return names;
    }

    public List<String> getSourceTypeNames(List<SourceTypesDTO> sources) {
        List<String> names = new ArrayList<>();
        for (SourceTypesDTO source : sources) {
            names.add(source == null || source.getSourceName() == null ? "" : source.getSourceName());
        }
        return names;
    }

    /** For each source, the names of its sub-sources (an empty list when it has none). */
    public List<ArrayList<String>> getChildSourceNames(List<SourceTypesDTO> sources) {
        List<ArrayList<String>> names = new ArrayList<>();
        for (SourceTypesDTO source : sources) {
            ArrayList<String> children = new ArrayList<>();
            if (source != null && source.getChildrens() != null) {
                for (ChildrensDTO child : source.getChildrens()) {
                    children.add(child == null || child.getSourceName() == null ? "" : child.getSourceName());
                }
            }
            names.add(children);
        }
        return names;
    }
}
