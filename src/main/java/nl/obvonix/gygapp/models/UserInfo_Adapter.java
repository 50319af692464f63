/*
 * Maps UserInfo objects to and from the `UserInfo` SQLite table for DBFlow, identifying a row by
 * the pair id and userId. On write it binds thirteen columns in the order of the insert query.
 * Before reading the image id for the pictureImage_id foreign key, it first calls save() on any
 * attached UserImage. On read, loadFromCursor fills each field from the cursor and, for a non-null
 * pictureImage_id, runs a separate select on UserImage to rebuild the nested image.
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
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

public final class UserInfo_Adapter extends h<UserInfo> {
  /**
   * The database definition argument is accepted but not passed on; only the holder definition
   * reaches the superclass.
   */
  public UserInfo_Adapter(d_2 databaseDefinition, c_2 holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return UserInfo_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`UserInfo`";
  }

  @Override
  public final Class<UserInfo> getModelClass() {
    return UserInfo.class;
  }

  @Override
  public final a getProperty(String columnName) {
    return UserInfo_Table.getProperty(columnName);
  }

  public final void bindToInsertValues(ContentValues values, UserInfo model) {
    // The int keys are written as they are, so a UserInfo whose id and userId were never set goes
    // in as the pair (0, 0).
    values.put(UserInfo_Table.id.d(), model.getId());
    values.put(UserInfo_Table.userId.d(), model.getUserId());
    // UserInfo's text getters return "" for null, so this and the checks below always pass. An
    // unset text field is therefore stored as an empty string, not SQL NULL.
    if (model.getFullName() != null) {
      values.put(UserInfo_Table.fullName.d(), model.getFullName());
    } else {
      values.putNull(UserInfo_Table.fullName.d());
    }
    if (model.getFirstName() != null) {
      values.put(UserInfo_Table.firstName.d(), model.getFirstName());
    } else {
      values.putNull(UserInfo_Table.firstName.d());
    }
    if (model.getMiddleName() != null) {
      values.put(UserInfo_Table.middleName.d(), model.getMiddleName());
    } else {
      values.putNull(UserInfo_Table.middleName.d());
    }
    if (model.getLastName() != null) {
      values.put(UserInfo_Table.lastName.d(), model.getLastName());
    } else {
      values.putNull(UserInfo_Table.lastName.d());
    }
    if (model.getGender() != null) {
      values.put(UserInfo_Table.gender.d(), model.getGender());
    } else {
      values.putNull(UserInfo_Table.gender.d());
    }
    if (model.getEmail() != null) {
      values.put(UserInfo_Table.email.d(), model.getEmail());
    } else {
      values.putNull(UserInfo_Table.email.d());
    }
    if (model.getPhone() != null) {
      values.put(UserInfo_Table.phone.d(), model.getPhone());
    } else {
      values.putNull(UserInfo_Table.phone.d());
    }
    if (model.getIban() != null) {
      values.put(UserInfo_Table.iban.d(), model.getIban());
    } else {
      values.putNull(UserInfo_Table.iban.d());
    }
    if (model.getBirthday() != null) {
      values.put(UserInfo_Table.birthday.d(), model.getBirthday());
    } else {
      values.putNull(UserInfo_Table.birthday.d());
    }
    // pictureImageId is written as received; it is a different column from pictureImage_id below
    // and is not derived from the attached image.
    values.put(UserInfo_Table.pictureImageId.d(), model.getPictureImageId());
    // save() runs on the attached image before its id is read, so every binding of a UserInfo also
    // makes that call, and the key written is the image's id after it. Without an image, the
    // foreign key column gets an explicit null.
    if (model.getPictureImage() != null) {
      model.getPictureImage().save();
      values.put(UserInfo_Table.pictureImage_id.d(), model.getPictureImage().getId());
    } else {
      values.putNull("`pictureImage_id`");
    }
  }

  @Override
  public final void bindToInsertStatement(f statement, UserInfo model, int start) {
    statement.e(1 + start, model.getId());
    statement.e(2 + start, model.getUserId());
    if (model.getFullName() != null) {
      statement.b(3 + start, model.getFullName());
    } else {
      statement.g(3 + start);
    }
    if (model.getFirstName() != null) {
      statement.b(4 + start, model.getFirstName());
    } else {
      statement.g(4 + start);
    }
    if (model.getMiddleName() != null) {
      statement.b(5 + start, model.getMiddleName());
    } else {
      statement.g(5 + start);
    }
    if (model.getLastName() != null) {
      statement.b(6 + start, model.getLastName());
    } else {
      statement.g(6 + start);
    }
    if (model.getGender() != null) {
      statement.b(7 + start, model.getGender());
    } else {
      statement.g(7 + start);
    }
    if (model.getEmail() != null) {
      statement.b(8 + start, model.getEmail());
    } else {
      statement.g(8 + start);
    }
    if (model.getPhone() != null) {
      statement.b(9 + start, model.getPhone());
    } else {
      statement.g(9 + start);
    }
    if (model.getIban() != null) {
      statement.b(10 + start, model.getIban());
    } else {
      statement.g(10 + start);
    }
    if (model.getBirthday() != null) {
      statement.b(11 + start, model.getBirthday());
    } else {
      statement.g(11 + start);
    }
    statement.e(12 + start, model.getPictureImageId());
    if (model.getPictureImage() != null) {
      // Same save-before-read as in bindToInsertValues, so binding through either path has this
      // side effect.
      model.getPictureImage().save();
      statement.e(13 + start, model.getPictureImage().getId());
    } else {
      statement.g(13 + start);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserInfo model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(f statement, UserInfo model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(UserInfo model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // The clause from getPrimaryConditionClause holds both key columns, so a row with the same id
    // but another userId does not count as existing.
    return new o(j.t())
    .c(UserInfo.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(UserInfo model) {
    // Both key columns go into one clause. Given id 5 and userId 9, it selects only the row with
    // exactly that pair.
    e clause = e.s();
    clause.q(UserInfo_Table.id.l(model.getId()));
    clause.q(UserInfo_Table.userId.l(model.getUserId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The composite key lets the same id appear under several userIds. With NO ACTION on update
    // and delete, SQLite rejects removing or re-keying a referenced UserImage only when foreign
    // key enforcement is on for the connection.
    return "CREATE TABLE IF NOT EXISTS `UserInfo`(`id` INTEGER,`userId` INTEGER,`fullName` TEXT,`firstName` TEXT,`middleName` TEXT,`lastName` TEXT,`gender` TEXT,`email` TEXT,`phone` TEXT,`iban` TEXT,`birthday` TEXT,`pictureImageId` INTEGER,`pictureImage_id` INTEGER, PRIMARY KEY(`id`,`userId`), FOREIGN KEY(`pictureImage_id`) REFERENCES " + FlowManager.k(UserImage.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, UserInfo model) {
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

    int index_fullName = cursor.getColumnIndex("fullName");
    if (index_fullName != -1 && !cursor.isNull(index_fullName)) {
      model.setFullName(cursor.getString(index_fullName));
    } else {
      model.setFullName(null);
    }

    int index_firstName = cursor.getColumnIndex("firstName");
    if (index_firstName != -1 && !cursor.isNull(index_firstName)) {
      model.setFirstName(cursor.getString(index_firstName));
    } else {
      model.setFirstName(null);
    }

    int index_middleName = cursor.getColumnIndex("middleName");
    if (index_middleName != -1 && !cursor.isNull(index_middleName)) {
      model.setMiddleName(cursor.getString(index_middleName));
    } else {
      model.setMiddleName(null);
    }

    int index_lastName = cursor.getColumnIndex("lastName");
    if (index_lastName != -1 && !cursor.isNull(index_lastName)) {
      model.setLastName(cursor.getString(index_lastName));
    } else {
      model.setLastName(null);
    }

    int index_gender = cursor.getColumnIndex("gender");
    if (index_gender != -1 && !cursor.isNull(index_gender)) {
      model.setGender(cursor.getString(index_gender));
    } else {
      model.setGender(null);
    }

    int index_email = cursor.getColumnIndex("email");
    if (index_email != -1 && !cursor.isNull(index_email)) {
      model.setEmail(cursor.getString(index_email));
    } else {
      model.setEmail(null);
    }

    int index_phone = cursor.getColumnIndex("phone");
    if (index_phone != -1 && !cursor.isNull(index_phone)) {
      model.setPhone(cursor.getString(index_phone));
    } else {
      model.setPhone(null);
    }

    int index_iban = cursor.getColumnIndex("iban");
    if (index_iban != -1 && !cursor.isNull(index_iban)) {
      model.setIban(cursor.getString(index_iban));
    } else {
      model.setIban(null);
    }

    int index_birthday = cursor.getColumnIndex("birthday");
    if (index_birthday != -1 && !cursor.isNull(index_birthday)) {
      model.setBirthday(cursor.getString(index_birthday));
    } else {
      model.setBirthday(null);
    }

    int index_pictureImageId = cursor.getColumnIndex("pictureImageId");
    if (index_pictureImageId != -1 && !cursor.isNull(index_pictureImageId)) {
      model.setPictureImageId(cursor.getInt(index_pictureImageId));
    } else {
      model.setPictureImageId(0);
    }

    int index_pictureImage_id = cursor.getColumnIndex("pictureImage_id");
    // Runs one extra select on UserImage by id for every row loaded. When the column is absent or
    // NULL, the model's image is cleared.
    if (index_pictureImage_id != -1 && !cursor.isNull(index_pictureImage_id)) {
      // The stored foreign key is read as an int and matched against UserImage's single-column id
      // key.
      r query_pictureImage_id = new o().c(UserImage.class).o();
      query_pictureImage_id.j(UserImage_Table.id.l(cursor.getInt(index_pictureImage_id)));
      model.setPictureImage((UserImage)query_pictureImage_id.h());
    } else {
      model.setPictureImage(null);
    }
  }

  @Override
  public final UserInfo newInstance() {
    return new UserInfo();
  }


  /**
   * Identical to getInsertStatementQuery; both depend on the thirteen positions set by
   * bindToInsertStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserInfo`(`id`,`userId`,`fullName`,`firstName`,`middleName`,`lastName`,`gender`,`email`,`phone`,`iban`,`birthday`,`pictureImageId`,`pictureImage_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserInfo`(`id`,`userId`,`fullName`,`firstName`,`middleName`,`lastName`,`gender`,`email`,`phone`,`iban`,`birthday`,`pictureImageId`,`pictureImage_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
