/*
 * Declares one static property object for each column of the `PaymentMethod` table, and the
 * queries in PaymentMethod and the bindings in PaymentMethod_Adapter use these instead of raw
 * column names. getProperty resolves a column name to its property and backs both the adapter's
 * lookup and PROPERTY_CONVERTER.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class PaymentMethod_Table {
  /**
   * Delegates to getProperty, so an unknown name raises the same IllegalArgumentException.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String propertyName) {
      return PaymentMethod_Table.getProperty(propertyName);
    }
  };

  public static final d_2 id = new d_2(PaymentMethod.class, "id");

  public static final f<String> type = new f<>(PaymentMethod.class, "type");

  public static final f<String> displayName = new f<>(PaymentMethod.class, "displayName");

  public static final f<String> description = new f<>(PaymentMethod.class, "description");

  public static final d_2 enabled = new d_2(PaymentMethod.class, "enabled");

  public static final d_2 socialRequired = new d_2(PaymentMethod.class, "socialRequired");

  public static final d_2 ticketLimit = new d_2(PaymentMethod.class, "ticketLimit");

  public static final d_2 amountInCentsLimit = new d_2(PaymentMethod.class, "amountInCentsLimit");

  public static final d_2 order = new d_2(PaymentMethod.class, "order");

  public static final d_2 distribution = new d_2(PaymentMethod.class, "distribution");

  public static final d_2 imageId = new d_2(PaymentMethod.class, "imageId");

  /**
   * Both boolean properties are declared with Boolean, while the adapter's creation query stores
   * them as INTEGER 0 or 1.
   */
  public static final f<Boolean> deleted = new f<>(PaymentMethod.class, "deleted");

  public static final f<Boolean> isLastSelected = new f<>(PaymentMethod.class, "isLastSelected");

  /**
   * Builds a new array on each call, listing the columns in the same sequence as the insert query
   * and the adapter's binding offsets.
   */
  public static final c_2[] getAllColumnProperties() {
    return new c_2[]{id,type,displayName,description,enabled,socialRequired,ticketLimit,amountInCentsLimit,order,distribution,imageId,deleted,isLastSelected};
  }

  public static a getProperty(String columnName) {
    // The name passes through c.e.a.a.e.c_2.q before matching, and every case label is quoted with
    // backticks, as in `id`.
    switch (c.e.a.a.e.c_2.q(columnName)) {
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`displayName`": {
        return displayName;
      }
      case "`description`": {
        return description;
      }
      case "`enabled`": {
        return enabled;
      }
      case "`socialRequired`": {
        return socialRequired;
      }
      case "`ticketLimit`": {
        return ticketLimit;
      }
      case "`amountInCentsLimit`": {
        return amountInCentsLimit;
      }
      case "`order`": {
        return order;
      }
      case "`distribution`": {
        return distribution;
      }
      case "`imageId`": {
        return imageId;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`isLastSelected`": {
        return isLastSelected;
      }
      // A name that matches none of the thirteen labels throws instead of returning null, so a
      // wrong column name fails loudly rather than silently.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
