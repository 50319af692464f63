/*
 * Maps Purchase objects to and from the `Purchase` table. Eleven columns are written in one fixed
 * order by bindToInsertStatement and bindToInsertValues and read back by loadFromCursor. The last
 * three hold the ids of the linked Ticket, TicketCode and Payment and are declared as foreign
 * keys. Writing a purchase also saves its ticket code and payment, and reading one runs a separate
 * query for each linked object whose id column is set. Column lookups are delegated to
 * Purchase_Table, and existence is decided by id alone.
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
import com.raizlabs.android.dbflow.structure.g;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

public final class Purchase_Adapter extends h<Purchase> {
  public Purchase_Adapter(d_2 databaseDefinition,
      c_2 holderDefinition) {
    super(holderDefinition);
  }

  /**
   * Casts to Purchase, so any other model type throws ClassCastException before binding.
   */
  public void bindToInsertValues(ContentValues values, g model) {
    bindToInsertValues(values, (Purchase) model);
  }

  /**
   * Same cast as above, then binds with a slot offset of 0.
   */
  public void bindToStatement(f statement, g model) {
    bindToStatement(statement, (Purchase) model);
  }

  @Override
  public final a getProperty(String columnName) {
    return Purchase_Table.getProperty(columnName);
  }

  @Override
  public final String getTableName() {
    return "`Purchase`";
  }

  @Override
  public final Class<Purchase> getModelClass() {
    return Purchase.class;
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Purchase_Table.getAllColumnProperties();
  }

  @Override
  public final String getCreationQuery() {
    // Stores both the scalar ticketId, ticketCodeId and paymentId and the ticket_id, ticketCode_id
    // and payment_id columns taken from the nested objects; the two sets are filled independently.
    // Referenced table names come from FlowManager.k when the string is built. discountInCents and
    // the qredit fields have no column.
    return "CREATE TABLE IF NOT EXISTS `Purchase`(`id` INTEGER,`ticketId` INTEGER,`ticketCodeId` INTEGER,`paymentId` INTEGER,`amount` INTEGER,`feeInCents` INTEGER,`purchasedAt` TEXT,`feeTaxInCents` INTEGER,`ticket_id` INTEGER,`ticketCode_id` INTEGER,`payment_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`ticket_id`) REFERENCES " + FlowManager.k(Ticket.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`ticketCode_id`) REFERENCES " + FlowManager.k(TicketCode.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`payment_id`) REFERENCES " + FlowManager.k(Payment.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(f statement, Purchase model,
      int start) {
    // The k-th column of the insert query goes to slot k + start. With start 0, id goes to 1 and
    // payment_id to 11, so adding a column means shifting every later slot.
    statement.e(1 + start, model.getId());
    statement.e(2 + start, model.getTicketId());
    statement.e(3 + start, model.getTicketCodeId());
    statement.e(4 + start, model.getPaymentId());
    statement.e(5 + start, model.getAmount());
    statement.e(6 + start, model.getFeeInCents());
    if (model.getPurchasedAt() != null) {
      statement.b(7 + start, model.getPurchasedAt());
    } else {
      statement.g(7 + start);
    }
    statement.e(8 + start, model.getFeeTaxInCents());
    // The ticket is not saved here; only its id is read.
    if (model.getTicket() != null) {
      statement.e(9 + start, model.getTicket().getId());
    } else {
      statement.g(9 + start);
    }
    if (model.getTicketCode() != null) {
      // Saved before its id is read, and on every bind. A write that uses both
      // bindToInsertStatement and bindToInsertValues saves it twice.
      model.getTicketCode().save();
      statement.e(10 + start, model.getTicketCode().getId());
    } else {
      statement.g(10 + start);
    }
    if (model.getPayment() != null) {
      model.getPayment().save();
      statement.e(11 + start, model.getPayment().getId());
    } else {
      statement.g(11 + start);
    }
  }

  public final void bindToInsertValues(ContentValues values, Purchase model) {
    // Mirrors bindToInsertStatement column for column, including the saves of ticket code and
    // payment.
    values.put(Purchase_Table.id.d(), model.getId());
    values.put(Purchase_Table.ticketId.d(), model.getTicketId());
    values.put(Purchase_Table.ticketCodeId.d(), model.getTicketCodeId());
    values.put(Purchase_Table.paymentId.d(), model.getPaymentId());
    values.put(Purchase_Table.amount.d(), model.getAmount());
    values.put(Purchase_Table.feeInCents.d(), model.getFeeInCents());
    if (model.getPurchasedAt() != null) {
      values.put(Purchase_Table.purchasedAt.d(), model.getPurchasedAt());
    } else {
      values.putNull(Purchase_Table.purchasedAt.d());
    }
    values.put(Purchase_Table.feeTaxInCents.d(), model.getFeeTaxInCents());
    if (model.getTicket() != null) {
      values.put(Purchase_Table.ticket_id.d(), model.getTicket().getId());
    } else {
      // The null case uses a literal quoted name while the non-null case uses the property's name,
      // so renaming the column means changing both.
      values.putNull("`ticket_id`");
    }
    if (model.getTicketCode() != null) {
      model.getTicketCode().save();
      values.put(Purchase_Table.ticketCode_id.d(), model.getTicketCode().getId());
    } else {
      values.putNull("`ticketCode_id`");
    }
    if (model.getPayment() != null) {
      model.getPayment().save();
      values.put(Purchase_Table.payment_id.d(), model.getPayment().getId());
    } else {
      values.putNull("`payment_id`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Purchase model) {
    // Any write uses the same values as an insert, including id and the linked-object saves.
    bindToInsertValues(values, model);
  }

  public final void bindToStatement(f statement, Purchase model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Purchase`(`id`,`ticketId`,`ticketCodeId`,`paymentId`,`amount`,`feeInCents`,`purchasedAt`,`feeTaxInCents`,`ticket_id`,`ticketCode_id`,`payment_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Purchase`(`id`,`ticketId`,`ticketCodeId`,`paymentId`,`amount`,`feeInCents`,`purchasedAt`,`feeTaxInCents`,`ticket_id`,`ticketCode_id`,`payment_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final boolean exists(Purchase model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // True only when the query filtered by the id clause yields a value above zero.
    return new o(j.t()).c(Purchase.class)
    .p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(
      Purchase model) {
    e clause = e.s();
    // id is the table's only primary key column, so one condition identifies the row.
    clause.q(Purchase_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Purchase model) {
    // A scalar column that is missing or NULL becomes 0 or null, so a stored 0 and an absent value
    // read back the same. discountInCents and the qredit fields are not touched and keep whatever
    // the model already held.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_ticketId = cursor.getColumnIndex("ticketId");
    if (index_ticketId != -1 && !cursor.isNull(index_ticketId)) {
      model.setTicketId(cursor.getInt(index_ticketId));
    } else {
      model.setTicketId(0);
    }
    int index_ticketCodeId = cursor.getColumnIndex("ticketCodeId");
    if (index_ticketCodeId != -1 && !cursor.isNull(index_ticketCodeId)) {
      model.setTicketCodeId(cursor.getInt(index_ticketCodeId));
    } else {
      model.setTicketCodeId(0);
    }
    int index_paymentId = cursor.getColumnIndex("paymentId");
    if (index_paymentId != -1 && !cursor.isNull(index_paymentId)) {
      model.setPaymentId(cursor.getInt(index_paymentId));
    } else {
      model.setPaymentId(0);
    }
    int index_amount = cursor.getColumnIndex("amount");
    if (index_amount != -1 && !cursor.isNull(index_amount)) {
      model.setAmount(cursor.getInt(index_amount));
    } else {
      model.setAmount(0);
    }
    int index_feeInCents = cursor.getColumnIndex("feeInCents");
    if (index_feeInCents != -1 && !cursor.isNull(index_feeInCents)) {
      model.setFeeInCents(cursor.getInt(index_feeInCents));
    } else {
      model.setFeeInCents(0);
    }
    int index_purchasedAt = cursor.getColumnIndex("purchasedAt");
    if (index_purchasedAt != -1 && !cursor.isNull(index_purchasedAt)) {
      model.setPurchasedAt(cursor.getString(index_purchasedAt));
    } else {
      model.setPurchasedAt(null);
    }
    int index_feeTaxInCents = cursor.getColumnIndex("feeTaxInCents");
    if (index_feeTaxInCents != -1 && !cursor.isNull(index_feeTaxInCents)) {
      model.setFeeTaxInCents(cursor.getInt(index_feeTaxInCents));
    } else {
      model.setFeeTaxInCents(0);
    }
    // A reference loads only when its id column is present and non-NULL; otherwise it is cleared.
    // Each reference that does load costs one extra query per row.
    int index_ticket_id = cursor.getColumnIndex("ticket_id");
    if (index_ticket_id != -1 && !cursor.isNull(index_ticket_id)) {
      r query = new o().c(Ticket.class).o();
      query.j(Ticket_Table.id.l(cursor.getInt(index_ticket_id)));
      model.setTicket((Ticket)query.h());
    } else {
      model.setTicket(null);
    }
    int index_ticketCode_id = cursor.getColumnIndex("ticketCode_id");
    if (index_ticketCode_id != -1 && !cursor.isNull(index_ticketCode_id)) {
      r query = new o().c(TicketCode.class).o();
      query.j(TicketCode_Table.id.l(cursor.getInt(index_ticketCode_id)));
      model.setTicketCode((TicketCode)query.h());
    } else {
      model.setTicketCode(null);
    }
    int index_payment_id = cursor.getColumnIndex("payment_id");
    if (index_payment_id != -1 && !cursor.isNull(index_payment_id)) {
      r query = new o().c(Payment.class).o();
      query.j(Payment_Table.id.l(cursor.getInt(index_payment_id)));
      model.setPayment((Payment)query.h());
    } else {
      model.setPayment(null);
    }
  }

  @Override
  public final Purchase newInstance() {
    // Returns a fresh model with all fields at Java defaults; loadFromCursor then overwrites only
    // the columns it lists.
    return new Purchase();
  }
}
