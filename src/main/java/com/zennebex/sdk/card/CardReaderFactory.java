/*
 * Returns a new WltCardReader for type 1, a new BtCardReader for type 2, and null for any other
 * type.
 */
package com.zennebex.sdk.card;

public class CardReaderFactory {

    public static CardReader createReader(int type) {
        switch (type) {
            case 1:
                return new WltCardReader();

            case 2:
                return new BtCardReader();

            default:
                return null;
        }
    }
}
