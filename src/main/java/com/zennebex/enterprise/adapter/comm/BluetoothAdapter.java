/*
 * Lists discovered Bluetooth devices by name and MAC address, replacing the earlier entry when a
 * device with the same key is added again.
 */
package com.zennebex.enterprise.adapter.comm;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.data.entity.BluetoothEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

/**
 * 描述：蓝牙设备列表
 */

public class BluetoothAdapter extends BaseRecyclerAdapter<BluetoothEntity, BaseViewHolder> {

    public BluetoothAdapter() {
        super(2131493026);
    }

    @Override
    public void addData(BluetoothEntity data) {
        //数据去重
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (!StringUtils.isEmpty(data.getKey()) && !StringUtils.isEmpty(getData().get(i).getKey())
                        && data.getKey().equals(getData().get(i).getKey())) {
                    remove(i);
                }
            }
        }
        // The new entry goes to the end of the list, so a rediscovered device moves to the bottom.
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothEntity item) {
        if (item == null) {
            return;
        }

        helper.setText(2131297091, "设备名称：" + (StringUtils.isEmpty(item.getName()) ? "" : item.getName()));
        helper.setText(2131297090, "MAC地址：" + (!StringUtils.isEmpty(item.getMac()) ? item.getMac() : ""));

    }

}
