package com.zennebex.enterprise.ui.authentication.callback;

/**
 * Network side of saving a worker's ID card data.
 */
public interface WorkerInfoSubmitContract {
    void submitWorkerInfo(String projectUuid, String readType, String idCardNumber, String name, String nation,
                          String sex, String police, String indate,
                          String address, String headImg, String frontImg, String reverseImg);
}
