/*
 * Binds the view with id wv into WebViewActivity2.mWebView and throws if the layout lacks it or it
 * is not an X5WebView. unbind clears the field and throws on a second call.
 */
package com.zennebex.enterprise.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.widget.X5WebView;

public class WebViewActivity2_ViewBinding implements Unbinder {
  private WebViewActivity2 target;

  public WebViewActivity2_ViewBinding(WebViewActivity2 target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
