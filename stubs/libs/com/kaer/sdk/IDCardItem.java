// Stand-in for the Kaer Bluetooth ID-card reader SDK (not served by the registry): only the members the app calls.
package com.kaer.sdk;

import android.graphics.Bitmap;

/** One card as read: text fields as on the card, dates as yyyyMMdd, and the decoded photo. */
public class IDCardItem {
    public String partyName;
    public String gender;
    public String nation;
    public String bornDay;
    public String certAddress;
    public String certNumber;
    public String certOrg;
    public String effDate;
    public String expDate;
    public Bitmap picBitmap;
}
