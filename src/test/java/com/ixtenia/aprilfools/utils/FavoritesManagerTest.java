/*
 * Clears the FavoritesManager singleton through reflection, then adds two favourites and removes
 * them by text. Removing an absent text returns false and changes nothing; removing a present one
 * returns true and leaves the rest in insertion order.
 */
package com.ixtenia.aprilfools.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FavoritesManagerTest {

	@Test
	public void favouritesAreAddedAndRemovedByTheirText() throws Exception {
		// Clearing the static instance makes getInstance build a new manager rather than return
		// one left by another test.
		Field instance = FavoritesManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		FavoritesManager favorites = FavoritesManager.getInstance(RuntimeEnvironment.getApplication());
		favorites.open();
		favorites.addFavorite("一");
		favorites.addFavorite("二");

		assertFalse(favorites.removeFavoriteByText("三"));
		assertArrayEquals(new String[] { "一", "二" }, favorites.getFavorites());
		assertTrue(favorites.removeFavoriteByText("一"));
		assertArrayEquals(new String[] { "二" }, favorites.getFavorites());
		favorites.close();
	}
}
