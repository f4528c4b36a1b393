/*
 * Stores a drama catalog and per-country user data in one SQLite file, and maps query rows into
 * DramaMain or DramaCast lists for the caller. d_drama holds catalog rows, loaded in bulk by
 * insertDramas and emptied by clearDramas. d_user holds two kinds of rows, split by isFav:
 * favorites (1, datetime 0) and view-history entries (0, with a view time). d_watch holds presence
 * markers keyed by id, title and country. toggleFavorite and saveDramaView first look up an
 * existing row and then call addFavorite/removeFavorite or addUserDrama/updateViewDatetime, so
 * those lookups decide whether a row is inserted or changed.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.apps.wd.k_addict.model.DramaCast;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.DebugLog;

/**
 * Silences the lint check on getColumnIndex possibly returning -1 before getString; each column
 * name read below appears in the schema strings of this class.
 */
@SuppressLint("Range")
public class DramaDatabase extends SQLiteOpenHelper
{

	/**
	 * Every column is TEXT, so the status and type filters compare against the string literals '0'
	 * and '1'. The column order matters because insertDramas binds nine positional values in
	 * exactly this order. With no key or unique constraint, inserting the same list twice stores
	 * every drama twice.
	 */
	public String dramaTableSql = "CREATE TABLE d_drama(" +
			"id TEXT, " +
			"title TEXT, " +
			"image TEXT, " +
			"status TEXT, " +
			"released TEXT, " +
			"genre TEXT, " +
			"type TEXT, " +
			"other TEXT, " +
			"subtitle TEXT)";

	/**
	 * uid grows with each insert, which gives getFavoriteDramasByCountry its newest-first order.
	 * The type name LONG falls under SQLite's NUMERIC affinity, so view times are stored as
	 * numbers.
	 */
	public String userTableSql = "CREATE TABLE d_user(" +
			"uid INTEGER PRIMARY KEY AUTOINCREMENT," +
			" id INTEGER, " +
			"isFav INTEGER, " +
			"datetime LONG, " +
			"country INTEGER)";

	/**
	 * Rows carry no key; addWatchRecord looks for a match before inserting, so each
	 * id/title/country triple is stored at most once through that method.
	 */
	public String watchTableSql = "CREATE TABLE d_watch(" +
			"id TEXT," +
			" country INTEGER, " +
			"title TEXT)";

	public DramaDatabase(Context context)
	{
		// Database file name and schema version 1; onCreate runs only when the file does not yet
		// exist.
		super(context, "KAddict.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(dramaTableSql);
		db.execSQL(userTableSql);
		db.execSQL(watchTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * Returns one country's view history, newest view first. The LEFT JOIN keeps history rows
	 * whose id has no catalog match; such items come back with null catalog fields but still carry
	 * their datetime. For example, views at 1700 and 1500 come back in that order.
	 */
	public ArrayList<DramaMain> getHistoryDramas(int rawCountry)
	{
		String query = "SELECT D.*, U.datetime FROM d_user As U LEFT JOIN d_drama AS D ON U.id=D.id WHERE U.country = "
				+ rawCountry + " AND U.isFav=0 ORDER BY U.datetime DESC";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		ArrayList<DramaMain> theList = new ArrayList<>();

		// An empty result skips the loop and returns an empty list.
		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaMain dramaMain = new DramaMain();

				dramaMain.setId(cursor.getString(cursor.getColumnIndex("id")));
				dramaMain.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				dramaMain.setImage(cursor.getString(cursor.getColumnIndex("image")));
				dramaMain.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				dramaMain.setReleased(cursor.getString(cursor.getColumnIndex("released")));
				dramaMain.setGenre(cursor.getString(cursor.getColumnIndex("genre")));
				dramaMain.setType(cursor.getString(cursor.getColumnIndex("type")));
				dramaMain.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
				dramaMain.setDatetime(cursor.getString(cursor.getColumnIndex("datetime")));
				theList.add(dramaMain);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Binds every item into one compiled statement inside a single transaction. If any bind or
	 * execute throws, endTransaction runs without setTransactionSuccessful and the whole batch is
	 * rolled back. Android's bindString rejects null, so a null field in any item aborts the
	 * batch.
	 */
	public void insertDramas(ArrayList<DramaMain> theList)
	{
		SQLiteDatabase database = getWritableDatabase();
		SQLiteStatement sqLiteStatement = database.compileStatement("INSERT INTO d_drama VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)");
		database.beginTransaction();
		try
		{
			for (DramaMain dramaMain : theList)
			{
				// Clears the previous row's values before the next item is bound.
				sqLiteStatement.clearBindings();
				sqLiteStatement.bindString(1, dramaMain.getId());
				sqLiteStatement.bindString(2, dramaMain.getTitle());
				// The image column is not read from the item; it is built from the id, so id "42"
				// is stored as "42.jpg".
				sqLiteStatement.bindString(3, dramaMain.getId() + ".jpg");
				sqLiteStatement.bindString(4, dramaMain.getStatus());
				sqLiteStatement.bindString(5, dramaMain.getReleased());
				sqLiteStatement.bindString(6, dramaMain.getGenre());
				sqLiteStatement.bindString(7, dramaMain.getType());
				sqLiteStatement.bindString(8, dramaMain.getOther());
				sqLiteStatement.bindString(9, dramaMain.getSubtitle());
				sqLiteStatement.execute();
			}
			database.setTransactionSuccessful();
		} finally
		{
			database.endTransaction();
			// Runs on both the success and failure paths, releasing the statement; the database
			// itself is left open.
			sqLiteStatement.close();
		}
	}

	/**
	 * Flips the favorite state for one drama in one country and returns the new state: true when a
	 * favorite row was just inserted, false when one was just deleted. The id is bound as a
	 * parameter, while the int country is concatenated, so only digits enter the SQL.
	 */
	public boolean toggleFavorite(String id, int rawCountry)
	{
		boolean isFav;
		int isThere = 1;
		String query = "SELECT * FROM d_user WHERE id = ? AND country = " + rawCountry + " AND isFav = 1";
		DebugLog.logEvent("Database", "2: " + query);
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, new String[]{id});

		// No matching favorite row means the drama is not yet a favorite, so the next step adds
		// one.
		if (cursor.getCount() <= 0)
		{
			isThere = 0;
			cursor.close();
		}
		cursor.close();

		if (isThere == 0)
		{
			addFavorite(id, rawCountry);
			isFav = true;
		} else
		{
			// Passing true limits the delete to isFav = 1 rows, so this drama's history entry for
			// the same country stays.
			removeFavorite(id, rawCountry, true);
			isFav = false;
		}
		return isFav;
	}

	/**
	 * Records a view: if a history row for this id and country exists, its time is moved to
	 * unixTime; otherwise a new history row is inserted. Integer.parseInt throws
	 * NumberFormatException for a non-numeric id before anything is written, but only when d_user
	 * already has rows.
	 */
	public void saveDramaView(String id, long unixTime, int country)
	{
		int isThere = 0;
		SQLiteDatabase database = this.getReadableDatabase();

		// When d_user is empty no lookup is needed and isThere stays 0, so the view is inserted
		// directly.
		if (DatabaseUtils.queryNumEntries(database, "d_user") != 0)
		{
			String query = "SELECT * FROM d_user WHERE id=" + Integer.parseInt(id) + " AND country = " + country + " AND isFav = 0";
			Cursor cursor = database.rawQuery(query, null);

			if (cursor.getCount() <= 0)
			{
				cursor.close();
			} else
			{
				isThere = 1;
			}
			cursor.close();
		}

		if (isThere == 0)
		{
			addUserDrama(id, unixTime, country);
		} else
		{
			updateViewDatetime(id, unixTime, country);
		}
	}

	/**
	 * Inserts a watch marker only when hasWatched's matching conditions find no row, so the two
	 * methods agree on what counts as a match. The database is closed only on the insert path.
	 */
	public void addWatchRecord(String id, String title, int country)
	{
		int isThere = 0;
		String query = "SELECT * FROM d_watch WHERE id = " + id + " AND title = " + title + "  AND country = " + country;
		DebugLog.logEvent("Database", "1: " + query);
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		if (cursor.getCount() <= 0)
		{
			cursor.close();
		} else
		{
			isThere = 1;
		}
		cursor.close();
		db = this.getWritableDatabase();

		if (isThere == 0)
		{
			ContentValues contentValues = new ContentValues();
			contentValues.put("id", id);
			contentValues.put("country", country);
			contentValues.put("title", title);
			db.insert("d_watch", null, contentValues);
			db.close();
		}
	}


	/**
	 * Sets the view time on every d_user row with this id and country. isFav is not part of the
	 * where clause, so a favorite row for the same drama gets the time as well.
	 */
	public final void updateViewDatetime(String id, long unixTime, int country)
	{
		SQLiteDatabase database = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("datetime", unixTime);
		database.update("d_user", cv, "id = ? AND country = ?", new String[]{id, String.valueOf(country)});
		database.close();
	}

	/**
	 * Replaces each run of letters with its first letter in upper case and the rest in lower case.
	 * CASE_INSENSITIVE lets [a-z] match A–Z, but letters outside ASCII are not matched and stay as
	 * they are. appendReplacement and appendTail copy everything between and after the runs
	 * unchanged, so "ROMANTIC comedy" becomes "Romantic Comedy" and "sci-fi" becomes "Sci-Fi".
	 */
	public final String capitalizeWords(String str)
	{
		StringBuffer resultString = new StringBuffer();
		Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
		Matcher patternMatcher = pattern.matcher(str);
		while (patternMatcher.find())
		{
			patternMatcher.appendReplacement(resultString,
					patternMatcher.group(1).toUpperCase() + patternMatcher.group(2).toLowerCase());
		}
		patternMatcher.appendTail(resultString);
		return resultString.toString();
	}

	/**
	 * Catalog row count; 0 after clearDramas or before the first insertDramas.
	 */
	public long countDramas()
	{
		SQLiteDatabase database = this.getReadableDatabase();
		long entry = DatabaseUtils.queryNumEntries(database, "d_drama");
		database.close();
		return entry;
	}

	/**
	 * Read-only form of toggleFavorite's check: true when at least one favorite row exists for
	 * this id and country.
	 */
	public boolean isFavorite(String id, int rawCountry)
	{
		boolean isFav;
		String query = "SELECT id FROM d_user WHERE id = ? AND country = " + rawCountry + " AND isFav = 1";
		DebugLog.logEvent("Database", "3: " + query);
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, new String[]{id});

		if (cursor.getCount() <= 0)
		{
			isFav = false;
			cursor.close();
		} else
		{
			isFav = true;
			cursor.close();
		}
		return isFav;
	}

	/**
	 * Uses the same conditions as addWatchRecord, so it reports true for any triple that method
	 * has stored.
	 */
	public boolean hasWatched(String id, String title, int country)
	{
		boolean isWatched;
		String query = "SELECT * FROM d_watch WHERE id = " + id + " AND title = " + title + " AND country = " + country;
		DebugLog.logEvent("Database", "5: " + query);
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		if (cursor.getCount() <= 0)
		{
			isWatched = false;
			cursor.close();
		} else
		{
			isWatched = true;
			cursor.close();
		}
		return isWatched;
	}

	/**
	 * Empties only the catalog. History rows then come back from getHistoryDramas with null
	 * catalog fields, and favorites drop out of getFavoriteDramasByCountry's inner join until the
	 * catalog is reloaded.
	 */
	public void clearDramas()
	{
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL("DELETE FROM d_drama");
		database.close();
	}

	/**
	 * The flag chooses which kind of row is deleted: true deletes favorites, false deletes the
	 * history entry.
	 */
	public void removeFavorite(String id, int rawCountry, boolean isFav)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		String CLEAR = "DELETE FROM d_user WHERE id = ? AND country = " + rawCountry + " AND isFav = " + (isFav ? 1 : 0);
		DebugLog.logEvent("Database", "6: " + CLEAR);
		database.execSQL(CLEAR, new Object[]{id});
		database.close();
	}

	/**
	 * Deletes either all favorites or all history for one country, depending on the flag; the
	 * other kind of row is kept.
	 */
	public void removeFavoritesByCountry(int rawCountry, boolean isFav)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		String CLEAR = "DELETE FROM d_user WHERE country = " + rawCountry + " AND isFav = " + (isFav ? 1 : 0);
		DebugLog.logEvent("Database", "7: " + CLEAR);
		database.execSQL(CLEAR);
		database.close();
	}

	public void clearWatchByCountry(int rawCountry)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		String CLEAR = "DELETE FROM d_watch WHERE country = " + rawCountry;
		DebugLog.logEvent("Database", "8: " + CLEAR);
		database.execSQL(CLEAR);
		database.close();
	}

	/**
	 * Does no duplicate check of its own; toggleFavorite only calls it after finding no favorite
	 * row. datetime is 0 because favorites are listed by uid, not by time.
	 */
	public final void addFavorite(String id, int rawCountry)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", id);
		contentValues.put("isFav", 1);
		contentValues.put("datetime", 0);
		contentValues.put("country", rawCountry);
		database.insert("d_user", null, contentValues);
		database.close();
	}

	/**
	 * Inserts a history row (isFav 0) that carries the view time used to order getHistoryDramas.
	 */
	public void addUserDrama(String id, long datetime, int country)
	{
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", id);
		contentValues.put("datetime", datetime);
		contentValues.put("isFav", 0);
		contentValues.put("country", country);
		database.insert("d_user", null, contentValues);
		database.close();
	}

	/**
	 * Builds the distinct genre list from the comma-separated genre column. Each piece is trimmed
	 * and run through capitalizeWords, duplicates are removed, and the result is sorted ignoring
	 * case and wrapped in DramaCast objects whose title is the only field set. Rows "drama,
	 * romance" and "Romance" yield "Drama" and "Romance", each listed once.
	 */
	public ArrayList<DramaCast> getGenres()
	{
		SQLiteDatabase database = getReadableDatabase();
		String query = "SELECT genre FROM d_drama ORDER BY d_drama.genre ASC";
		Cursor cursor = database.rawQuery(query, null);
		ArrayList<DramaCast> theList = new ArrayList<>();
		ArrayList<String> myList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				String genre = cursor.getString(cursor.getColumnIndex("genre"));

				// Rows with an empty genre add nothing. An empty piece such as the middle of
				// "a,,b" still adds "", which the comparator below places first.
				if (!genre.equals(""))
				{
					if (genre.contains(","))
					{
						String[] genres = genre.split(",");
						for (int p = 0; p < genres.length; p++)
						{
							myList.add(capitalizeWords(genres[p].trim()));
						}
					} else
					{
						myList.add(capitalizeWords(genre.trim()));
					}
				}
			} while (cursor.moveToNext());
		}

		if (myList.size() != 0)
		{
			// The HashSet drops the duplicates that come from different rows but loses order,
			// which is why the list is sorted afterwards.
			HashSet<String> hashSet = new HashSet<>(myList);
			List<String> uniqueGenres = new ArrayList<>(hashSet);
			Collections.sort(uniqueGenres, new Comparator<String>()
			{
				@Override
				public int compare(String lhs, String rhs)
				{
					// Comparison ignores case. An empty string sorts first.
					if (!lhs.equals("") && !rhs.equals(""))
					{
						return lhs.compareToIgnoreCase(rhs);
					}
					return lhs.length() - rhs.length();
				}
			});

			for (int p = 0; p < uniqueGenres.size(); p++)
			{
				DramaCast dramaCast = new DramaCast();
				dramaCast.setTitle(uniqueGenres.get(p));
				theList.add(dramaCast);
			}
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Lists the release values that at least two catalog rows share, in descending text order.
	 * "2019" comes before "2018", and a value held by only one drama is left out.
	 */
	public ArrayList<DramaCast> getReleaseDates()
	{
		SQLiteDatabase database = getReadableDatabase();
		String query = "SELECT released FROM d_drama GROUP BY released HAVING COUNT(released) > 1 " +
				"ORDER BY d_drama.released DESC";
		Cursor cursor = database.rawQuery(query, null);
		ArrayList<DramaCast> theList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaCast dramaCast = new DramaCast();
				String released = cursor.getString(cursor.getColumnIndex("released"));

				// The value "0" is skipped even when many rows share it.
				if (!released.equals("0"))
				{
					dramaCast.setTitle(released);
					theList.add(dramaCast);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Ongoing means status '0' among dramas of type '0'; unlike the history and favorite lists,
	 * these items also carry the other column.
	 */
	public ArrayList<DramaMain> getOngoingDramas()
	{
		SQLiteDatabase database = getReadableDatabase();
		String query = "SELECT * FROM d_drama WHERE status='0' AND type='0'";
		Cursor cursor = database.rawQuery(query, null);
		ArrayList<DramaMain> theList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaMain dramaMain = new DramaMain();

				dramaMain.setId(cursor.getString(cursor.getColumnIndex("id")));
				dramaMain.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				dramaMain.setImage(cursor.getString(cursor.getColumnIndex("image")));
				dramaMain.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				dramaMain.setReleased(cursor.getString(cursor.getColumnIndex("released")));
				dramaMain.setGenre(cursor.getString(cursor.getColumnIndex("genre")));
				dramaMain.setType(cursor.getString(cursor.getColumnIndex("type")));
				dramaMain.setOther(cursor.getString(cursor.getColumnIndex("other")));
				dramaMain.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
				theList.add(dramaMain);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Matches the genre as a substring, so "Drama" also matches "Melodrama". SQLite LIKE ignores
	 * ASCII case by default, and any % or _ in the argument acts as a wildcard.
	 */
	public ArrayList<DramaMain> searchByGenre(String genre)
	{
		String query = "SELECT * FROM d_drama WHERE genre LIKE ?";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, new String[]{"%" + genre + "%"});
		ArrayList<DramaMain> theList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaMain dramaMain = new DramaMain();

				dramaMain.setId(cursor.getString(cursor.getColumnIndex("id")));
				dramaMain.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				dramaMain.setImage(cursor.getString(cursor.getColumnIndex("image")));
				dramaMain.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				dramaMain.setReleased(cursor.getString(cursor.getColumnIndex("released")));
				dramaMain.setGenre(cursor.getString(cursor.getColumnIndex("genre")));
				dramaMain.setType(cursor.getString(cursor.getColumnIndex("type")));
				dramaMain.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));

				dramaMain.setOther(cursor.getString(cursor.getColumnIndex("other")));
				theList.add(dramaMain);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Type '1' is selected whatever its status; getOngoingDramas and getCompletedDramas only cover
	 * type '0'.
	 */
	public ArrayList<DramaMain> getSpecialDramas()
	{
		SQLiteDatabase database = this.getReadableDatabase();
		String query = "SELECT * FROM d_drama WHERE type='1'";
		Cursor cursor = database.rawQuery(query, null);
		ArrayList<DramaMain> theList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaMain dramaMain = new DramaMain();

				dramaMain.setId(cursor.getString(cursor.getColumnIndex("id")));
				dramaMain.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				dramaMain.setImage(cursor.getString(cursor.getColumnIndex("image")));
				dramaMain.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				dramaMain.setReleased(cursor.getString(cursor.getColumnIndex("released")));
				dramaMain.setGenre(cursor.getString(cursor.getColumnIndex("genre")));
				dramaMain.setType(cursor.getString(cursor.getColumnIndex("type")));
				dramaMain.setOther(cursor.getString(cursor.getColumnIndex("other")));
				dramaMain.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));

				theList.add(dramaMain);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Completed means status '1' among type '0' dramas, the counterpart of getOngoingDramas.
	 */
	public ArrayList<DramaMain> getCompletedDramas()
	{
		SQLiteDatabase database = getReadableDatabase();
		String query = "SELECT * FROM d_drama WHERE status='1' AND type='0'";
		Cursor cursor = database.rawQuery(query, null);
		ArrayList<DramaMain> theList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaMain dramaMain = new DramaMain();
				dramaMain.setId(cursor.getString(cursor.getColumnIndex("id")));
				dramaMain.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				dramaMain.setImage(cursor.getString(cursor.getColumnIndex("image")));
				dramaMain.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				dramaMain.setReleased(cursor.getString(cursor.getColumnIndex("released")));
				dramaMain.setGenre(cursor.getString(cursor.getColumnIndex("genre")));
				dramaMain.setType(cursor.getString(cursor.getColumnIndex("type")));
				dramaMain.setOther(cursor.getString(cursor.getColumnIndex("other")));
				dramaMain.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
				theList.add(dramaMain);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Returns every catalog row, unfiltered and in table order, with all nine columns mapped.
	 */
	public ArrayList<DramaMain> getAllDramas()
	{
		SQLiteDatabase database = getReadableDatabase();
		String query = "SELECT * FROM d_drama";
		Cursor cursor = database.rawQuery(query, null);
		ArrayList<DramaMain> theList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaMain dramaMain = new DramaMain();
				dramaMain.setId(cursor.getString(cursor.getColumnIndex("id")));
				dramaMain.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				dramaMain.setImage(cursor.getString(cursor.getColumnIndex("image")));
				dramaMain.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				dramaMain.setReleased(cursor.getString(cursor.getColumnIndex("released")));
				dramaMain.setGenre(cursor.getString(cursor.getColumnIndex("genre")));
				dramaMain.setType(cursor.getString(cursor.getColumnIndex("type")));
				dramaMain.setOther(cursor.getString(cursor.getColumnIndex("other")));
				dramaMain.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
				theList.add(dramaMain);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Substring match on the release value, so "2019" matches any released value that contains
	 * 2019.
	 */
	public ArrayList<DramaMain> searchByReleased(String releaseDate)
	{
		String query = "SELECT * FROM d_drama WHERE released LIKE ?";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, new String[]{"%" + releaseDate + "%"});
		ArrayList<DramaMain> theList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaMain dramaMain = new DramaMain();

				dramaMain.setId(cursor.getString(cursor.getColumnIndex("id")));
				dramaMain.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				dramaMain.setImage(cursor.getString(cursor.getColumnIndex("image")));
				dramaMain.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				dramaMain.setReleased(cursor.getString(cursor.getColumnIndex("released")));
				dramaMain.setGenre(cursor.getString(cursor.getColumnIndex("genre")));

				dramaMain.setType(cursor.getString(cursor.getColumnIndex("type")));
				dramaMain.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
				dramaMain.setOther(cursor.getString(cursor.getColumnIndex("other")));

				theList.add(dramaMain);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}

	/**
	 * Returns one country's favorites, newest first by uid. The INNER JOIN drops favorites whose
	 * drama is not in the catalog, and duplicate catalog rows with the same id make a favorite
	 * appear more than once. The other and datetime fields are not set on these items.
	 */
	public ArrayList<DramaMain> getFavoriteDramasByCountry(int rawCountry)
	{
		String query = "SELECT D.* FROM d_user As U INNER JOIN d_drama AS D ON U.id = D.id WHERE U.country = "
				+ rawCountry + " AND U.isFav = 1 ORDER BY U.uid DESC";
		DebugLog.logEvent("Database", "4: " + query);
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(query, null);
		ArrayList<DramaMain> theList = new ArrayList<>();

		if (cursor != null && cursor.moveToFirst())
		{
			do
			{
				DramaMain dramaMain = new DramaMain();
				dramaMain.setId(cursor.getString(cursor.getColumnIndex("id")));
				dramaMain.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				dramaMain.setImage(cursor.getString(cursor.getColumnIndex("image")));
				dramaMain.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				dramaMain.setReleased(cursor.getString(cursor.getColumnIndex("released")));
				dramaMain.setGenre(cursor.getString(cursor.getColumnIndex("genre")));
				dramaMain.setType(cursor.getString(cursor.getColumnIndex("type")));
				dramaMain.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
				theList.add(dramaMain);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return theList;
	}
}
