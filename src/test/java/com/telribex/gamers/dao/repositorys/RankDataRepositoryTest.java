/*
 * Checks the rank cache repository. Twenty-five hot rows for region T1 come back in pages of 20,
 * while another tab and another region stay separate. An empty region code returns null, and
 * deleting one region's tab leaves the other rows in place. Rows are built with row and compared
 * by game id through ids.
 */
package com.telribex.gamers.dao.repositorys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telribex.gamers.dao.RankData;
import com.telribex.gamers.testing.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The rank cache in GamesApplication's database: one region and tab, page by page, in the order stored. */
@RunWith(AppTestRunner.class)
public class RankDataRepositoryTest {

    // Region codes of this test only: the repository is a process-wide singleton, so its database lasts the test JVM.
    @Test
    public void aTabsRowsComeBackPageByPageInStoredOrderAndDeleteDropsOnlyThatTab() {
        RankDataRepository repository = RankDataRepository.getInstance();
        List<RankData> rows = new ArrayList<>();
        List<Long> hot = new ArrayList<>();
        // Ids are inserted in descending order, 125 down to 101, so matching hot proves that
        // stored order is kept rather than id order.
        for (long id = 125; id > 100; id--) {
            rows.add(row("T1", "hot", id));
            hot.add(id);
        }
        // These large ids keep the rows apart from rows that other tests may leave in the shared
        // database.
        rows.add(row("T1", "new", 9_000_007));
        rows.add(row("T2", "hot", 9_000_008));
        repository.insertList(rows);

        // Page 0 holds the first 20 ids (125 to 106) and page 1 the remaining 5 (105 to 101), so
        // the third argument counts pages, not rows.
        assertEquals(hot.subList(0, 20), ids(repository.getCacheData("T1", "hot", 0, 20)));
        assertEquals(hot.subList(20, 25), ids(repository.getCacheData("T1", "hot", 1, 20)));
        // An empty region gives null rather than an empty list, unlike the deleted tab below.
        assertNull(repository.getCacheData("", "hot", 0, 20));

        repository.deleteRankData("T1", "hot");
        assertEquals(Arrays.asList(), ids(repository.getCacheData("T1", "hot", 0, 20)));
        assertEquals(Arrays.asList(9_000_007L), ids(repository.getCacheData("T1", "new", 0, 20)));
        // The lookup by game id takes a string, and the T2 row must survive the delete of the T1
        // hot tab.
        assertEquals("T2", repository.getRankDataByGameId("9000008").getRegionCode());
    }

    private static RankData row(String region, String tab, long gameId) {
        RankData row = new RankData();
        row.setRegionCode(region);
        row.setTabCode(tab);
        row.setGameId(gameId);
        // The stored data is a minimal JSON body holding only the game id.
        row.setData("{\"gameId\":" + gameId + "}");
        row.setCreateTime(System.currentTimeMillis());
        return row;
    }

    private static List<Long> ids(List<RankData> rows) {
        List<Long> ids = new ArrayList<>();
        for (RankData row : rows) {
            ids.add(row.getGameId());
        }
        return ids;
    }
}
