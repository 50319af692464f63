/*
 * Declares one property per Purchase column and resolves column names to them for Purchase_Adapter
 * and PROPERTY_CONVERTER. Both ticketId-style and ticket_id-style names exist because the table
 * keeps the scalar ids and the linked objects' ids in separate columns. purchasedAt is the only
 * property declared with a String type parameter; all the others are d_2.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class Purchase_Table {
  public static final d_2 id = new d_2(Purchase.class, "id");

  public static final d_2 ticketId = new d_2(Purchase.class, "ticketId");

  public static final d_2 ticketCodeId = new d_2(Purchase.class, "ticketCodeId");

  public static final d_2 paymentId = new d_2(Purchase.class, "paymentId");

  public static final d_2 amount = new d_2(Purchase.class, "amount");

  public static final d_2 feeInCents = new d_2(Purchase.class, "feeInCents");

  public static final f<String> purchasedAt = new f(Purchase.class, "purchasedAt");

  public static final d_2 feeTaxInCents = new d_2(Purchase.class, "feeTaxInCents");

  /**
   * Filled from the nested ticket's getId(), not from ticketId; ticketCode_id and payment_id
   * follow the same rule.
   */
  public static final d_2 ticket_id = new d_2(Purchase.class, "ticket_id");

  public static final d_2 ticketCode_id = new d_2(Purchase.class, "ticketCode_id");

  public static final d_2 payment_id = new d_2(Purchase.class, "payment_id");

  /**
   * Resolves through getProperty, so an unknown name throws the same IllegalArgumentException.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String quoted_name) {
      return Purchase_Table.getProperty(quoted_name);
    }
  };

  public static a getProperty(String columnName) {
    // The name passes through c.e.a.a.e.c_2.q first; only the backtick-quoted forms below match,
    // and anything else throws.
    columnName = c.e.a.a.e.c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`ticketId`": {
        return ticketId;
      }
      case "`ticketCodeId`": {
        return ticketCodeId;
      }
      case "`paymentId`": {
        return paymentId;
      }
      case "`amount`": {
        return amount;
      }
      case "`feeInCents`": {
        return feeInCents;
      }
      case "`purchasedAt`": {
        return purchasedAt;
      }
      case "`feeTaxInCents`": {
        return feeTaxInCents;
      }
      case "`ticket_id`": {
        return ticket_id;
      }
      case "`ticketCode_id`": {
        return ticketCode_id;
      }
      case "`payment_id`": {
        return payment_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final c_2[] getAllColumnProperties() {
    // Builds a new array on each call, in the exact column order of the creation and insert
    // queries.
    return new c_2[]{id,ticketId,ticketCodeId,paymentId,amount,feeInCents,purchasedAt,feeTaxInCents,ticket_id,ticketCode_id,payment_id};
  }
}
