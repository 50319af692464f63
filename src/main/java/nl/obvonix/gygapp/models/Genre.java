/*
 * Genre is a DBFlow model that Gson also fills from JSON, with static helpers that query the Genre
 * table through Genre_Table properties. The isFavorite flag is kept only locally and feeds
 * getFavorites, getGenreIds and hasGenre. save picks between a full insert and a partial update,
 * depending on whether a row with this id already exists.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Genre extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("color_hex")
    private String colorHex;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    /**
     * This field has no Gson annotations, so it is set only by local code or from the adapter's
     * isFavorite column.
     */
    private boolean isFavorite;

    public static Genre get(Object id) {
        // Converting through String then Double means Integer 12, Double 12.0 and the text "12"
        // all give 12, and 12.7 truncates to 12. A null or non-numeric id throws
        // NumberFormatException.
        int intId = Double.valueOf(String.valueOf(id)).intValue();
        return n.c().c(Genre.class).p(Genre_Table.id.l(intId)).h();
    }

    public static List<Genre> getAll(List ids) {
        // A null list gives an empty list; otherwise there is one lookup per id, in input order,
        // so duplicate ids give duplicate entries.
        if (ids == null)
            return new ArrayList<>();
        List<Genre> items = new ArrayList<>();
        for (Object id : ids )
            items.add(get(id));
        return items;
    }

    public static List<Genre> getAll() {
        return n.c()
                .c(Genre.class)
                .o()
                .f();
    }

    public static List<Genre> getFavorites() {
        return n.c()
                .c(Genre.class)
                .p(Genre_Table.isFavorite.l(true))
                .f();
    }

    public static List<Integer> getGenreIds() {
        List<Genre> genres = Genre.getFavorites();

        List<Integer> genreIds = new ArrayList<>();
        for(Genre genre : genres) {
            genreIds.add(genre.getId());
        }

        return genreIds;
    }

    public static boolean hasGenre(int id) {
        r query = n.d(Genre_Table.id)
                .c(Genre.class)
                .p(Genre_Table.id.l(id));

        query.j(Genre_Table.isFavorite.l(true));

        // Returns true only when the result is exactly 1; any other result gives false.
        return query.c() == 1;
    }

    public String getColorHex() {
        return colorHex;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public void save() {
        // The adapter's INSERT has no conflict clause and id is the primary key, so an existing
        // row must take the else branch. That branch passes name, colorHex and deleted but not
        // isFavorite.
        if (!exists())
            super.save();
        else
            n.e(Genre.class).c(Genre_Table.name.l(name), Genre_Table.colorHex.l(colorHex), Genre_Table.deleted.l(deleted))
                    .h(Genre_Table.id.l(id)).q();
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
