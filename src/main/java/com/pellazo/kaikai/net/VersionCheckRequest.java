/*
 * Builds a signed version "check" request from the installed version name and a channel id taken
 * from app metadata.
 */
package com.pellazo.kaikai.net;

import android.content.Context;

import com.pellazo.kaikai.md.net.BaseArray;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;
import com.pellazo.kaikai.util.PackageUtils;
import com.pellazo.kaikai.util.StringUtils;

public final class VersionCheckRequest extends SignedRequest<BaseArray> {
    public VersionCheckRequest(Context context, EmptyResponseListener<BaseArray> listener) {
        super("http://api2.dating.example/version.php?", BaseArray.class, listener, listener);
        PackageUtils packageUtils = new PackageUtils();
        String version = packageUtils.getVersionName(context);
        String meta = packageUtils.getMetaDataString(context, "UMENG_CHANNEL");
        // Blank metadata gives the fixed id "111111". Otherwise the first six characters are
        // dropped, so "abcdef42" becomes "42", and a non-blank value shorter than six characters
        // throws.
        final String cid = StringUtils.isBlankString(meta) ? "111111" : meta.substring(6);
        super.values = new String[]{"check", version, cid};
        super.keys = new String[]{"ac", "ver", "cid"};
        prepare();
    }
}
