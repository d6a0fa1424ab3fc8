/*
 * Binds AddAddressActivity's eight views by id from a source view. The city row, the save button
 * and the delete button each get a debouncing listener that passes the clicked view to the
 * activity's onClick, which branches on its id. Those three views are also kept here so unbind can
 * detach their listeners. unbind nulls the activity's fields and the listeners, and it throws if
 * called again.
 */
package com.jason.spread.mvp.view.activity.store;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.spread.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind depends on this.
   */
  private AddAddressActivity target;

  /**
   * These three View fields hold the city, save and delete views; the constructor sets them and
   * unbind clears them.
   */
  private View view2131230809;

  private View view2131230815;

  private View view2131230811;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the whole window through its decor view, so the ids only need to exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the bind fail with the quoted field
    // description.
    target.addAddressName = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'addAddressName'", EditText.class);
    target.addAddressPhone = Utils.findRequiredViewAsType(source, R.id.add_address_phone, "field 'addAddressPhone'", EditText.class);
    target.addAddressCityValue = Utils.findRequiredViewAsType(source, R.id.add_address_city_value, "field 'addAddressCityValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address_city, "field 'addAddressCity' and method 'onClick'");
    target.addAddressCity = Utils.castView(view, R.id.add_address_city, "field 'addAddressCity'", LinearLayout.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so a new clickable view also needs its own
        // case in the activity's switch.
        target.onClick(p0);
      }
    });
    target.addAddressDesc = Utils.findRequiredViewAsType(source, R.id.add_address_desc, "field 'addAddressDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address_save, "field 'addAddressSave' and method 'onClick'");
    target.addAddressSave = Utils.castView(view, R.id.add_address_save, "field 'addAddressSave'", TextView.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootAddAddress = Utils.findRequiredViewAsType(source, R.id.root_add_address, "field 'rootAddAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_address_delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.add_address_delete, "field 'delete'", TextView.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAddressName = null;
    target.addAddressPhone = null;
    target.addAddressCityValue = null;
    target.addAddressCity = null;
    target.addAddressDesc = null;
    target.addAddressSave = null;
    target.rootAddAddress = null;
    target.delete = null;

    // Detaching the listeners lets the views drop the anonymous classes that hold target, so they
    // no longer reference the activity.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
