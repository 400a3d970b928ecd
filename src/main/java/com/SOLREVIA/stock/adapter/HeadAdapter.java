/*
 * Binds user rows with avatar, nickname and a follow marker, then asks the server for the follow
 * status of each bound user. The marker image comes at once from the user's own follow flag. The
 * server's answer later sets the marker's background. A tag on the row links each answer to the
 * user it was asked for. Clicks on the avatar and the marker go to the adapter's child-click
 * listener.
 */
package com.SOLREVIA.stock.adapter;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RequestSubscribe;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;
import com.scrb.baselib.util.GlideUtils;
import com.scrb.baselib.util.SpUtils;

public class HeadAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public HeadAdapter() {
        super(R.layout.item_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        GlideUtils.intoHead(mContext,item.getHead(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getNickName());

        // The image reflects the follow flag carried by the item itself, before any server answer.
        if(item.getFollow()){
            helper.setImageResource(R.id.iv_attend,R.mipmap.attend1);
        }else{
            helper.setImageResource(R.id.iv_attend,R.mipmap.attend);
        }

        if(item !=null){
            // Each bind sends a follow-status request for the row's user. Its result sets the
            // background, not the image set above, and an error falls back to the not-followed
            // background; an answer that comes after the row was bound to another user is dropped.
            helper.itemView.setTag(R.id.iv_attend, item);
            // Asks whether the logged-in user, read from SpUtils, follows this row's user.
            RetrofitUtil.getInstance().Api() .isFollow(SpUtils.getUserInfo(mContext).getId(),item.getId())
                    .compose(RxThreadUtil.rxObservableSchedulerHelper())
                    .subscribe(new RequestSubscribe<BaseBean<Boolean>>(){

                        @Override
                        protected void onRequestSuccess(BaseBean<Boolean> response) {
                            // The check is by reference, so only the same item object bound last
                            // to this row counts as a match.
                            if(helper.itemView.getTag(R.id.iv_attend) != item){
                                return;
                            }
                            if(response.getData()){
                                helper.setBackgroundRes(R.id.iv_attend,R.mipmap.attend1);
                            }
                            else {
                                helper.setBackgroundRes(R.id.iv_attend,R.mipmap.attend);
                            }
                        }

                        @Override
                        protected void onRequestError(Throwable throwable) {
                            if(helper.itemView.getTag(R.id.iv_attend) != item){
                                return;
                            }
                            helper.setBackgroundRes(R.id.iv_attend,R.mipmap.attend);
                        }
                    });
        }
        // Both the avatar and the marker report clicks through the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_head).addOnClickListener(R.id.iv_attend);
    }
}
