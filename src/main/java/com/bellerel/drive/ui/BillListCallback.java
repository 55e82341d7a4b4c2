/*
 * Handles the reply to MyBillActivity's paged bill request. It hides the loading dialog, turns
 * each deal into a row map keyed by the SimpleAdapter's column names, appends the rows to
 * owner.items and advances owner.offset. A null reply, a blank code or any code other than the
 * success code ends both pull animations without updating the refresh time and shows an error.
 */
package com.bellerel.drive.ui;

import com.bellerel.drive.R;
import com.bellerel.drive.net.RequestQueue;

import app.response.StudentDealResponse;
import app.util.DateUtil;
import app.util.StringUtils;
import app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class BillListCallback implements RequestQueue.Callback {
    final MyBillActivity owner;
    /**
     * True when this reply should start a fresh list, as on first load or pull-down; items and
     * offset are then cleared before new rows are added.
     */
    private final boolean reset;

    BillListCallback(MyBillActivity owner, boolean reset) {
        this.owner = owner;
        this.reset = reset;
    }

    @Override
    public void onResult(Object o) {
        if (o == null) {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            owner.refreshComplete(false);
            CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
        } else {
            if (owner.loadingDialog.isShowing()) {
                owner.loadingDialog.hide();
            }
            StudentDealResponse response = (StudentDealResponse) o;
            String code = response.getCode();
            if (StringUtils.isBlank(code)) {
                owner.refreshComplete(false);
                CommonUtils.showLoadingRes(owner, R.string.ERR_NET);
            } else {
                // Only this code takes the data path; any other non-blank code shows the server's
                // message and leaves items and offset untouched.
                if ("MSG00001".equals(code)) {
                    if (reset) {
                        owner.items.clear();
                        owner.adapter.notifyDataSetChanged();
                        owner.offset = 0;
                    }
                    // 获取列表数据
                    if (response.getDeals() == null || response.getDeals().size() == 0) {
                        // An empty page still counts as a successful refresh, so the time label
                        // updates; after a reset this leaves the list empty.
                        owner.refreshComplete(true);
                        return;
                    }
                    // 10 equals MyBillActivity's page size, so a page of, say, 7 rows means
                    // nothing is left and pull-up loading is switched off.
                    if (response.getDeals().size() < 10) {
                        owner.refreshList.setHasMoreData(false);
                    }

                    for (int i = 0; i < response.getDeals().size(); i++) {
                        StudentDealResponse.DealItem item = response.getDeals().get(i);
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("tv_remark", item.remark); // 备注
                        map.put("tv_money", StringUtils.formatThousands(String.valueOf(item.loseMoney))); // 金额
                        map.put("tv_date", DateUtil.formatDateTimeWith(item.createDate, "MM-dd")); // 日期
                        map.put("tv_account", "财务流水号：" + item.payAccount);
                        owner.items.add(map);
                    }
                    owner.adapter.notifyDataSetChanged();
                    owner.refreshComplete(true);
                    // Offset counts rows received so far: after pages of 10 and 7 it is 17, the
                    // start value the next pull-up sends.
                    owner.offset += response.getDeals().size();
                } else {
                    owner.refreshComplete(false);
                    CommonUtils.showLoadingText(owner.context, response.getMessage());
                }
            }
        }
    }
}
