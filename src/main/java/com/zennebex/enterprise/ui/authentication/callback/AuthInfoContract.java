package com.zennebex.enterprise.ui.authentication.callback;

public interface AuthInfoContract {

    /**
     * Saves the worker's ID card data for the checked project.
     */
    void submitInfo(int readType, String idCard, String name, String nation, String gender,
                    String police, String indata, String expire, String photo, String frontImg, String reverseImg);
}
