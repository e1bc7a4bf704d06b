package listener;

import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The post detail screen as the view of PostSharePresenter.
 */
public interface PostDetailListener extends BaseUiInterface {
}
