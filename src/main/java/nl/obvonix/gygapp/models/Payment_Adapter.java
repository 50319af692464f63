/*
 * Maps Payment objects to and from the `Payment` table for the DBFlow runtime, taking column
 * descriptors from Payment_Table. Writing a row binds the eight columns either by position into a
 * statement or by column key into ContentValues, and the same field order is used everywhere.
 * Reading a row fills a model from a Cursor, and when a payment-method key is stored it also runs
 * a second query to load the linked PaymentMethod object. Absent strings and a missing payment
 * method are written as nulls, and on reading they come back as null.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.r;
import c.e.a.a.e.e.t.a;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

public final class Payment_Adapter extends h<Payment> {
  public Payment_Adapter(d_2 databaseHolder, c_2 databaseDefinition) {

    super(databaseDefinition);
  }

  @Override
  public final Class<Payment> getModelClass() {
    return Payment.class;
  }

  @Override
  public final String getTableName() {
    // The name is backtick-quoted, matching how the table is written in the SQL strings below.
    return "`Payment`";
  }

  @Override
  public final a getProperty(String columnName) {
    return Payment_Table.getProperty(columnName);
  }

  @Override
  public final Payment newInstance() {
    return new Payment();
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Payment_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    // Two separate integer columns exist: paymentMethodId is copied from the model's plain int
    // field, while paymentMethod_id is taken from the nested PaymentMethod object's id and is the
    // one with the foreign key. IF NOT EXISTS lets this statement run again without failing when
    // the table is already there.
    return "CREATE TABLE IF NOT EXISTS `Payment`(`id` INTEGER,`userId` INTEGER,`paymentMethodId` INTEGER,`status` TEXT,`statusReason` TEXT,`externalReference` TEXT,`externalUrl` TEXT,`paymentMethod_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`paymentMethod_id`) REFERENCES "
        + FlowManager.k(PaymentMethod.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The eight placeholders follow the column order that bindToInsertStatement fills at indices
    // start+1 to start+8, so reordering columns here means reordering the binding too.
    return "INSERT INTO `Payment`(`id`,`userId`,`paymentMethodId`,`status`,`statusReason`,`externalReference`,`externalUrl`,`paymentMethod_id`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The text is identical to the insert query, so both must change together with the binding
    // order.
    return "INSERT INTO `Payment`(`id`,`userId`,`paymentMethodId`,`status`,`statusReason`,`externalReference`,`externalUrl`,`paymentMethod_id`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final boolean exists(Payment model, DatabaseWrapper wrapper) {
    // Returns true only when the value from the query built on Payment with this model's id clause
    // is above zero, so a model is matched on id alone.
    return new o(j.t())
    .c(Payment.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final void bindToInsertStatement(f statement, Payment model, int start) {
    // Indices are 1-based and shifted by start: with start 0, id goes to 1 and paymentMethod_id to
    // 8. The three int fields are primitives, so they are always bound, with 0 included as a
    // value.
    statement.e(1 + start, model.getId());
    statement.e(2 + start, model.getUserId());
    statement.e(3 + start, model.getPaymentMethodId());
    // Each nullable string goes through b when present and g otherwise, so every placeholder index
    // gets exactly one call on either branch.
    if (model.getStatus() != null) {
      statement.b(4 + start, model.getStatus());
    } else {
      statement.g(4 + start);
    }
    if (model.getStatusReason() != null) {
      statement.b(5 + start, model.getStatusReason());
    } else {
      statement.g(5 + start);
    }
    if (model.getExternalReference() != null) {
      statement.b(6 + start, model.getExternalReference());
    } else {
      statement.g(6 + start);
    }
    if (model.getExternalUrl() != null) {
      statement.b(7 + start, model.getExternalUrl());
    } else {
      statement.g(7 + start);
    }
    // This column comes from the nested object rather than from paymentMethodId. For example, with
    // paymentMethodId 5 and no PaymentMethod set, index 3 gets 5 and index 8 goes to g.
    if (model.getPaymentMethod() != null) {
      statement.e(8 + start, model.getPaymentMethod().getId());
    } else {
      statement.g(8 + start);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Payment model) {
    // Delegating here keeps the ContentValues path on the same column mapping as the insert path.
    bindToInsertValues(values, model);
  }

  public final void bindToInsertValues(ContentValues values, Payment model) {
    // Keys come from each descriptor's d(). The int fields are put unconditionally, and each
    // string is put or put as null depending on whether it is present.
    values.put(Payment_Table.id.d(), model.getId());
    values.put(Payment_Table.userId.d(), model.getUserId());
    values.put(Payment_Table.paymentMethodId.d(), model.getPaymentMethodId());
    if (model.getStatus() != null) {
      values.put(Payment_Table.status.d(), model.getStatus());
    } else {
      values.putNull(Payment_Table.status.d());
    }
    if (model.getStatusReason() != null) {
      values.put(Payment_Table.statusReason.d(), model.getStatusReason());
    } else {
      values.putNull(Payment_Table.statusReason.d());
    }
    if (model.getExternalReference() != null) {
      values.put(Payment_Table.externalReference.d(), model.getExternalReference());
    } else {
      values.putNull(Payment_Table.externalReference.d());
    }
    if (model.getExternalUrl() != null) {
      values.put(Payment_Table.externalUrl.d(), model.getExternalUrl());
    } else {
      values.putNull(Payment_Table.externalUrl.d());
    }
    if (model.getPaymentMethod() != null) {
      values.put(Payment_Table.paymentMethod_id.d(), model.getPaymentMethod().getId());
    } else {
      // The null case uses the literal backtick-quoted column name as its key, not the descriptor.
      values.putNull("`paymentMethod_id`");
    }
  }

  @Override
  public final void bindToStatement(f statement, Payment model) {
    // Binds with offset 0, so the parameters land at positions 1 to 8 of the insert statement.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final e getPrimaryConditionClause(Payment model) {
    // The clause holds only the id condition, and both exists and the primary-key lookups use it.
    // Two Payment objects with the same id therefore address the same row.
    e clause = e.s();
    clause.q(Payment_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Payment model) {
    // Columns are looked up by their unquoted names. A missing column (index -1) or an SQL NULL
    // resets ints to 0 and strings to null, so a reused model does not keep values from an earlier
    // row.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getInt(index_userId));
    } else {
      model.setUserId(0);
    }
    int index_paymentMethodId = cursor.getColumnIndex("paymentMethodId");
    if (index_paymentMethodId != -1 && !cursor.isNull(index_paymentMethodId)) {
      model.setPaymentMethodId(cursor.getInt(index_paymentMethodId));
    } else {
      model.setPaymentMethodId(0);
    }
    int index_status = cursor.getColumnIndex("status");
    if (index_status != -1 && !cursor.isNull(index_status)) {
      model.setStatus(cursor.getString(index_status));
    } else {
      model.setStatus(null);
    }
    int index_statusReason = cursor.getColumnIndex("statusReason");
    if (index_statusReason != -1 && !cursor.isNull(index_statusReason)) {
      model.setStatusReason(cursor.getString(index_statusReason));
    } else {
      model.setStatusReason(null);
    }
    int index_externalReference = cursor.getColumnIndex("externalReference");
    if (index_externalReference != -1 && !cursor.isNull(index_externalReference)) {
      model.setExternalReference(cursor.getString(index_externalReference));
    } else {
      model.setExternalReference(null);
    }
    int index_externalUrl = cursor.getColumnIndex("externalUrl");
    if (index_externalUrl != -1 && !cursor.isNull(index_externalUrl)) {
      model.setExternalUrl(cursor.getString(index_externalUrl));
    } else {
      model.setExternalUrl(null);
    }
    int index_paymentMethod_id = cursor.getColumnIndex("paymentMethod_id");
    // With no key stored, paymentMethod is cleared, so a reused model does not keep an earlier
    // object.
    if (index_paymentMethod_id != -1 && !cursor.isNull(index_paymentMethod_id)) {
      
      // Each row that has a stored key triggers its own query on PaymentMethod matching that id,
      // so loading N such payments runs N extra lookups. The result of h() is cast and stored as
      // it comes.
      r where = new o().c(PaymentMethod.class)
            .o();
      where.j(PaymentMethod_Table.id.l(cursor.getInt(index_paymentMethod_id)));
      model.setPaymentMethod((PaymentMethod) where.h());
    } else {
      model.setPaymentMethod(null);
    }
  }
}
