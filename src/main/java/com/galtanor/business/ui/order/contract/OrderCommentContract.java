/*
 * Declares the roles for paging through a shop's comments. The presenter exposes an initial load,
 * a load-more keyed by lastId, and a shopComments query taking a page and lastId. The model
 * returns an OrderCommentsInfos stream built from query parameters.
 */
package com.galtanor.business.ui.order.contract;

import com.calvonor.common.base.BaseModel;
import com.calvonor.common.base.BasePresenter;
import com.calvonor.common.base.BaseView;
import com.galtanor.business.model.order.OrderCommentsInfos;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface OrderCommentContract {

    interface Model extends BaseModel {

        /**
         * A single model call serves both the first page and later pages; only the parameters in
         * the map differ.
         */
        Observable<OrderCommentsInfos> shopComments(@QueryMap() Map<String, String> params);
    }

    interface View extends BaseView {

        /**
         * 返回分页数据
         *
         * @param ret
         */
        void returnOrderComments(OrderCommentsInfos ret);

        /**
         * 返回加载更多数据
         *
         * @param ret
         */
        void returnLoadMoreOrderComments(OrderCommentsInfos ret);

        /**
         * These progress calls are separate from the data callbacks, so the view must pair each
         * start with a stop.
         */
        void startProgressDialog();

        void stopProgressDialog();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 初始化数据
         */
        public abstract void initData();


        /**
         * 获取更多数据
         *
         * @param lastId
         */
        public abstract void loadMoreData(String lastId);


        /**
         * 商家全部评价
         *
         * @param currentPage
         * @param lastId
         */
        public abstract void shopComments(String currentPage, String lastId);
    }
}
