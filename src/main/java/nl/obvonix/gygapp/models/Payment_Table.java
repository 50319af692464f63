/*
 * Holds one static descriptor per column of the `Payment` table and a lookup that turns a quoted
 * column name back into its descriptor. Payment_Adapter uses both the lookup and the full column
 * list, and PROPERTY_CONVERTER exposes the same lookup.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class Payment_Table {
  /**
   * Delegates to getProperty, so an unknown name throws here too.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String p) {
      return Payment_Table.getProperty(p);
    }
  };

  /**
   * Integer columns use d_2 and text columns use f<String>, matching INTEGER and TEXT in the
   * creation SQL.
   */
  public static final d_2 id = new d_2(Payment.class, "id");

  public static final d_2 userId = new d_2(Payment.class, "userId");

  public static final d_2 paymentMethodId = new d_2(Payment.class, "paymentMethodId");

  public static final f<String> status = new f<String>(Payment.class, "status");

  public static final f<String> statusReason = new f<String>(Payment.class, "statusReason");

  public static final f<String> externalReference = new f<String>(Payment.class, "externalReference");

  public static final f<String> externalUrl = new f<String>(Payment.class, "externalUrl");

  public static final d_2 paymentMethod_id = new d_2(Payment.class, "paymentMethod_id");

  public static final c_2[] getAllColumnProperties() {
    // The order matches the column order of the insert SQL.
    return new c_2[]{id,userId,paymentMethodId,status,statusReason,externalReference,externalUrl,paymentMethod_id};
  }

  public static a getProperty(String columnName) {
    // The cases are backtick-quoted names, so the value after q must carry backticks to match.
    // Anything else, including a column of another table, reaches default and throws.
    switch (c.e.a.a.e.c_2.q(columnName)) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`paymentMethodId`": {
        return paymentMethodId;
      }
      case "`status`": {
        return status;
      }
      case "`statusReason`": {
        return statusReason;
      }
      case "`externalReference`": {
        return externalReference;
      }
      case "`externalUrl`": {
        return externalUrl;
      }
      case "`paymentMethod_id`": {
        return paymentMethod_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
