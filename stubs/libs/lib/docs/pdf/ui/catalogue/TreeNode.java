/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: one outline entry: its title, page, depth and children.
 */
package lib.docs.pdf.ui.catalogue;

import java.io.Serializable;
import java.util.List;

public class TreeNode implements Serializable {
    private String name;
    private int pageNum;
    private int treeLevel;
    private boolean expanded;
    private List<TreeNode> subset;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<TreeNode> getSubset() {
        return subset;
    }

    public void setSubset(List<TreeNode> subset) {
        this.subset = subset;
    }
}
