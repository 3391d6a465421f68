/*
 * Extends b_2 to build FrameLayout parameters whose gravity comes from a "layoutGravity"
 * attribute. The attribute handler dq(Context, String, String) first passes each named attribute
 * to the superclass. It then parses a pipe-separated gravity list into the gravity field. The
 * parameter builder dq() later copies that field along with the inherited size and margin values.
 * The handler must therefore run before the parameters are built for the gravity to take effect.
 */
package app.zenvivex.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.ox.b_2;
import com.bytedance.adsdk.ugeno.ox.dq;

public final class GravityLayout extends b_2 {

    /**
     * -1 means no gravity has been parsed, and it stays -1 when the attribute value is empty.
     */
    public int gravity = -1;

    public GravityLayout(dq view) {
        super(view);
    }

    @Override
    public ViewGroup.LayoutParams dq() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) dq, (int) d);
        params.leftMargin = (int) iw;
        params.rightMargin = (int) mn;
        params.topMargin = (int) ia;
        params.bottomMargin = (int) kk;
        // Copies the parsed gravity as it stands, so it is -1 when the attribute was absent or
        // empty.
        params.gravity = gravity;
        return params;
    }

    @Override
    public void dq(Context context, String attrName, String attr) {
        // Unnamed attributes are dropped before they reach the superclass.
        if (TextUtils.isEmpty(attrName)) {
            return;
        }
        super.dq(context, attrName, attr);

        if (TextUtils.equals(attrName, "layoutGravity")) {
            int gravity = -1;
            if (!TextUtils.isEmpty(attr)) {
                // Tokens are split on |, so "bottom|right" ORs BOTTOM (0x50) with RIGHT (0x05)
                // into 0x55.
                String[] attrList = attr.split("\\|");
                if (attrList != null && attrList.length > 0) {
                    // Starts from 0 so that each token's flag can be ORed in.
                    gravity = 0;
                    for (String value : attrList) {
                        int grav = -1;
                        switch (value) {
                            case "bottom":
                                grav = Gravity.BOTTOM;
                                break;
                            case "center_vertical":
                                grav = Gravity.CENTER_VERTICAL;
                                break;
                            case "center":
                                grav = Gravity.CENTER;
                                break;
                            case "right":
                                grav = Gravity.RIGHT;
                                break;
                            case "top":
                                grav = Gravity.TOP;
                                break;
                            case "center_horizontal":
                                grav = Gravity.CENTER_HORIZONTAL;
                                break;
                            case "left":
                                grav = Gravity.LEFT;
                                break;
                        }
                        gravity = gravity | grav;
                    }
                }
            }
            this.gravity = gravity;
        }
    }
}
