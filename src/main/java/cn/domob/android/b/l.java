/*
 * A dialog button listener that keeps a reference to its parent and does nothing on click.
 */
package cn.domob.android.b;

import android.content.DialogInterface;

class l implements DialogInterface.OnClickListener {
    final k a;

    l(k parent) {
        a = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
