/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: the outline as an indented list; a node with children opens or closes on tap,
 * a leaf goes to the click listener.
 */
package lib.docs.pdf.ui.catalogue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeItemClickListener {
        void onTreeItemClick(TreeNode node);
    }

    private final Context context;
    private final List<TreeNode> roots;
    private final List<TreeNode> shown = new ArrayList<>();
    private OnTreeItemClickListener listener;

    public CatalogueAdapter(Context context, List<TreeNode> roots) {
        this.context = context;
        this.roots = roots == null ? new ArrayList<>() : roots;
        flatten();
    }

    public void setOnTreeItemClickListener(OnTreeItemClickListener listener) {
        this.listener = listener;
    }

    private void flatten() {
        shown.clear();
        add(roots);
    }

    private void add(List<TreeNode> nodes) {
        for (TreeNode n : nodes) {
            shown.add(n);
            if (n.isExpanded() && n.getSubset() != null) {
                add(n.getSubset());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = shown.get(position);
        TextView view = (TextView) holder.itemView;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * (node.getTreeLevel() + 1), pad / 2, pad, pad / 2);
        view.setText(node.getName() + "  " + (node.getPageNum() + 1));
        view.setOnClickListener(v -> {
            if (node.getSubset() != null && !node.getSubset().isEmpty()) {
                node.setExpanded(!node.isExpanded());
                flatten();
                notifyDataSetChanged();
            } else if (listener != null) {
                listener.onTreeItemClick(node);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
