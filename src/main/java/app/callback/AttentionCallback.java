/*
 * Delivers an attention list and two generic results, one whose payload is an untyped Object and
 * one whose payload is an Integer.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.AttentionListBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

public interface AttentionCallback extends BaseUiInterface {

    void onAttentionList(BaseNetResponse<List<AttentionListBean>> response);

    void onObjectResult(BaseNetResponse<Object> response);

    void onIntegerResult(BaseNetResponse<Integer> response);
}
