/*
 * Maps each find-feed item to at most one recommend-list row, keeping feed order. Null items, and
 * items whose category lacks its payload, are dropped, so the result may be shorter than the
 * input. The single shared instance holds no state between calls.
 */
package helper;

import com.belsaren.bean.community.CommunityType;
import com.belsaren.bean.find.BaseFindCommunityBean;
import com.belsaren.bean.find.ColumnSplitBean;
import com.belsaren.bean.find.ColumnVoBean;
import com.belsaren.bean.find.PostVoBean;
import com.belsaren.bean.find.VotePostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the find feed (community/operation/listByPosition) into the rows of the recommend list.
 * operationCategory 1 is a column (layout 2 horizontal, otherwise vertical), 2 a vote post and 3
 * a row of topics; other items have no row.
 */
public class ColumnSplitHelper {
    private static final ColumnSplitHelper INSTANCE = new ColumnSplitHelper();

    public static ColumnSplitHelper getInstance() {
        return INSTANCE;
    }

    public List<ColumnSplitBean> splitColumns(List<BaseFindCommunityBean> items) {
        List<ColumnSplitBean> rows = new ArrayList<>();
        // A null feed gives an empty list, never null, so callers can iterate without a check.
        if (items == null) {
            return rows;
        }
        for (BaseFindCommunityBean item : items) {
            if (item == null) {
                continue;
            }
            ColumnSplitBean row = new ColumnSplitBean();
            ColumnVoBean column = item.getColumnVo();
            PostVoBean post = item.getPostVo();
            // Category 1 with a null column vo fails here and, matching none of the later
            // categories, is skipped.
            if (item.getOperationCategory() == 1 && column != null) {
                if (column.getLayout() == 2) {
                    row.setColumnType(CommunityType.COLUMN_HORIZONTAL_SHOW_TYPE);
                    row.setHorizontalColumn(column);
                } else {
                    row.setColumnType(CommunityType.COLUMN_VERTICAL_SHOW_TYPE);
                    row.setVerticalColumn(column);
                }
            } else if (item.getOperationCategory() == 2 && post != null) {
                // The vote row mixes both levels: the title and header/more flags come from the
                // feed item, and the post id, title and type from its post vo.
                VotePostBean vote = new VotePostBean();
                vote.setOperationTitle(item.getOperationTitle());
                vote.setShowHeader(item.getShowHeader());
                vote.setShowMore(item.getShowMore());
                vote.setPostId(post.getPostId());
                vote.setPostTitle(post.getPostTitle());
                vote.setPostTypeId(post.getPostTypeId());
                row.setColumnType(CommunityType.COLUMN_VOTE_SHOW_TYPE);
                row.setVotePostBean(vote);
            } else if (item.getOperationCategory() == 3 && item.getTopicVoList() != null) {
                row.setColumnType(CommunityType.COLUMN_TOPIC_SHOW_TYPE);
                // The whole feed item is handed to the row, not only its topic list.
                row.setTopicVoBeans(item);
            } else {
                continue;
            }
            // Reached only when one of the three cases matched.
            rows.add(row);
        }
        return rows;
    }
}
