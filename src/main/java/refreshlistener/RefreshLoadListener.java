package refreshlistener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/** SmartRefreshLayout's refresh and load-more listener under the name the Me-tab lists implement. */
public interface RefreshLoadListener extends OnRefreshLoadMoreListener {
}
