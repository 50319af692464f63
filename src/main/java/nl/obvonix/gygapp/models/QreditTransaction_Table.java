/*
 * Holds one static property per QreditTransaction column and resolves column names to them.
 * getProperty, which is also reached through PROPERTY_CONVERTER, matches a name against the eleven
 * backtick-quoted column names. getAllColumnProperties lists the properties in INSERT order, and
 * the adapter relies on both.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class QreditTransaction_Table {

  /**
   * Delegates to getProperty, so an unknown name throws the same IllegalArgumentException.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * Integer columns use d_2 and the text columns createdAt and displayName use f<String>, matching
   * the INTEGER and TEXT types in the creation query.
   */
  public static final d_2 id = new d_2(QreditTransaction.class, "id");

  public static final d_2 userId = new d_2(QreditTransaction.class, "userId");

  public static final d_2 qreditTypeId = new d_2(QreditTransaction.class, "qreditTypeId");

  public static final d_2 qreditTransactionTypeId = new d_2(QreditTransaction.class, "qreditTransactionTypeId");

  public static final d_2 amount = new d_2(QreditTransaction.class, "amount");

  public static final f<String> createdAt = new f<String>(QreditTransaction.class, "createdAt");

  /**
   * Holds the id of the related QreditType that the adapter saves. It is separate from
   * qreditTypeId, which is stored exactly as the model gives it.
   */
  public static final d_2 qreditType_id = new d_2(QreditTransaction.class, "qreditType_id");

  public static final d_2 type_id = new d_2(QreditTransaction.class, "type_id");

  public static final f<String> displayName = new f<String>(QreditTransaction.class, "displayName");

  public static final d_2 promoCode_id = new d_2(QreditTransaction.class, "promoCode_id");

  public static final d_2 purchaseId = new d_2(QreditTransaction.class, "purchaseId");

  public static final c_2[] getAllColumnProperties() {
    // Builds a new array on each call, in the same order as the adapter's INSERT column list.
    return new c_2[]{id, userId, qreditTypeId, qreditTransactionTypeId, amount, createdAt, qreditType_id, type_id, displayName, promoCode_id, purchaseId};
  }

  public static a getProperty(String columnName) {
    // The cases match only backtick-quoted names, so the name must come back from this call in
    // that form. Any other result hits the default branch and throws.
    columnName = c.e.a.a.e.c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`qreditTypeId`": {
        return qreditTypeId;
      }
      case "`qreditTransactionTypeId`": {
        return qreditTransactionTypeId;
      }
      case "`amount`": {
        return amount;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`qreditType_id`": {
        return qreditType_id;
      }
      case "`type_id`": {
        return type_id;
      }
      case "`displayName`": {
        return displayName;
      }
      case "`promoCode_id`": {
        return promoCode_id;
      }
      case "`purchaseId`": {
        return purchaseId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
