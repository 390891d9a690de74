/*
 * Checks the generic Repository against the country table. createOrUpdate inserts a row whose id
 * is 0, updates a row whose id exists, and returns the number of rows changed. A failed DAO lookup
 * surfaces from the constructor as SQLException.
 */
package com.zaldavik.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldavik.android.models.Country;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.SQLException;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

	@After
	public void closeDatabase() {
		OpenHelperManager.getHelper(null).close();
		OpenHelperManager.setHelper(null);
	}

	@Test
	public void createOrUpdateCreatesIdZeroAndUpdatesOtherIds() throws Exception {
		Repository<Country> repository = new Repository<Country>(RuntimeEnvironment.getApplication(), Country.class);
		Country country = new Country();
		country.setName("Chile");
		// Id 0 means insert: one row is changed and the generated id is written back into the
		// object.
		assertEquals(1, repository.createOrUpdate(country));
		int id = country.getId();
		assertTrue(id != 0);
		country.setName("Peru");
		assertEquals(1, repository.createOrUpdate(country));
		assertEquals("Peru", repository.getById(id).getName());
		Country unknown = new Country();
		unknown.setId(id + 1);
		// An id with no row is neither inserted nor updated: 0 comes back and the table still
		// holds one row.
		assertEquals(0, repository.createOrUpdate(unknown));
		assertEquals(1, repository.getAll().size());
		assertEquals(1, repository.delete(country));
		assertNull(repository.getById(id));
		assertTrue(repository.getAll().isEmpty());
	}

	// Its DAO class has no constructor that ORMLite can call, so the DAO lookup fails.
	@DatabaseTable(daoClass = Object.class)
	public static class NoDao extends Country {
	}

	@Test(expected = SQLException.class)
	public void constructorPassesOnFailedDaoLookup() throws Exception {
		// The lookup fails inside the constructor, so no Repository is built without a DAO.
		new Repository<NoDao>(RuntimeEnvironment.getApplication(), NoDao.class);
	}
}
