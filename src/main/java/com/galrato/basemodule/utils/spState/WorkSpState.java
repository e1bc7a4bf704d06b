package com.galrato.basemodule.utils.spState;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.bean.work.WorkBenchBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lazily created singleton that caches seven work-related values as JSON text in the default
 * SPUtils store. Each setter stores a caller-serialized string under its key. The matching getter
 * parses it with Gson into one bean type, or into a list of ThreadFollowerBean for follow-up
 * people, and returns null when the text is missing or blank. clearWorkCaches removes only two of
 * the seven keys; the rest persist until overwritten or until AppSpState.clearAll empties the
 * store.
 */
public class WorkSpState {
    private static WorkSpState instance;

    private WorkSpState(){

    }

    public static WorkSpState getInstance() {
        if (instance == null) {
            instance = new WorkSpState();
        }
        return instance;
    }

    public BusInformationBean getBusBasicInformation(){
        String json  = SPUtils.getInstance().getString("sp_work_bus_basic_information_type");
        // isNotBlank treats null, empty and whitespace-only text as absent, so a value saved as "
        // " reads back as null instead of reaching Gson.
        if(StringUtils.isNotBlank(json)){
            return new Gson().fromJson(json, BusInformationBean.class);
        }
        return null;
    }

    public List<ThreadFollowerBean> getFollowUpPeople(){
        String json = SPUtils.getInstance().getString("sp_work_follow_up_people_type");
        if(StringUtils.isNotBlank(json)){
            // The TypeToken keeps the ThreadFollowerBean element type, so Gson builds beans rather
            // than generic maps.
            final Type type = new TypeToken<List<ThreadFollowerBean>>(){} .getType();
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    public WorkTopHeadInfoBean getBusHeadInfo(){
        String json = SPUtils.getInstance().getString("sp_work_bus_head_info_type");
        if(StringUtils.isNotBlank(json)){
            return new Gson().fromJson(json,WorkTopHeadInfoBean.class);
        }
        return null;
    }

    public WorkUserOneRecordBean getOneRecord(){
        String json = SPUtils.getInstance().getString("sp_work_one_record_type");
        if(StringUtils.isNotBlank(json)){
            return new Gson().fromJson(json,WorkUserOneRecordBean.class);
        }
        return null;
    }


    public ThreadSourceAndActionBean getThreadBusBehaviorOfSource(){
        String json = SPUtils.getInstance().getString("sp_workbench_thread_bus_behavior_of_source");
        if(StringUtils.isNotBlank(json)){
            return new Gson().fromJson(json,ThreadSourceAndActionBean.class);
        }
        return null;
    }

    public WorkThreadDetailBean getThreadDetailData(){
        String json = SPUtils.getInstance().getString("sp_work_thread_detail_data_type");
        if(StringUtils.isNotBlank(json)){
            return new Gson().fromJson(json,WorkThreadDetailBean.class);
        }
        return null;
    }

    public WorkBenchBean getWorkBenchUserFunction() {
        String json  = SPUtils.getInstance().getString("sp_workbench_user_function_type");
        if(StringUtils.isNotBlank(json)){
            // Malformed stored text is not caught here; Gson throws a JsonSyntaxException to the
            // caller.
            return new Gson().fromJson(json,WorkBenchBean.class);
        }
        return null;
    }


    /**
     * Stored as given; the text is only checked when getBusBasicInformation parses it.
     */
    public void setBusBasicInformation(String data){
        SPUtils.getInstance().put("sp_work_bus_basic_information_type",data);
    }

    /**
     * Must be a JSON array of ThreadFollowerBean objects, since getFollowUpPeople parses it as a
     * list.
     */
    public void setFollowUpPeople(String data){
        SPUtils.getInstance().put("sp_work_follow_up_people_type",data);
    }

    public void setBusHeadInfo(String data){
        SPUtils.getInstance().put("sp_work_bus_head_info_type",data);
    }

    public void setOneRecord(String data){
        SPUtils.getInstance().put("sp_work_one_record_type",data);
    }

    /**
     * Must be a JSON object matching ThreadSourceAndActionBean, the type the paired getter parses.
     */
    public void setThreadBusBehaviorOfSource(String data){
        SPUtils.getInstance().put("sp_workbench_thread_bus_behavior_of_source",data);
    }

    public void setThreadDetailData(String data){
        SPUtils.getInstance().put("sp_work_thread_detail_data_type",data);
    }

    public void setWorkBenchUserFunction(String data){
        SPUtils.getInstance().put("sp_workbench_user_function_type",data);
    }

    /**
     * Clears only the follow-up people and the thread source/behavior data; bus information, head
     * info, one record, thread detail and workbench function caches remain.
     */
    public void clearWorkCaches(){
        SPUtils.getInstance().remove("sp_work_follow_up_people_type");
        SPUtils.getInstance().remove("sp_workbench_thread_bus_behavior_of_source");
    }

}
