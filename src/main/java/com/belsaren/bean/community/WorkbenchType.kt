package com.belsaren.bean.community

// 工作台
class WorkbenchType {

}
