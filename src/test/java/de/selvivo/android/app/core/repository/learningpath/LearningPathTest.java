package de.selvivo.android.app.core.repository.learningpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import de.selvivo.android.AppHost;
import de.selvivo.android.SeededUser;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.qbank.model.CategoryItem;

import devserver.DevServer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The learning path through CatalogRepository: the catalog loads, a path and a step open, the study planner takes a path and lets it go. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LearningPathTest {

    private AppHost host;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void freshServer() throws Exception {
        DevServer.shared().reset();
        host = new AppHost();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    interface Call {
        Object run(kotlin.coroutines.Continuation<? super Unit> c);
    }

    private static void await(Call call) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.run(c));
    }

    @Test
    public void catalogPathStepAndStudyPlanner() throws Exception {
        SeededUser.anna();
        CatalogRepository repository = new CatalogRepository();
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();

        await(c -> repository.getCatalogs(context, list -> { result.set(list); return Unit.INSTANCE; }, e -> { error.set(e); return Unit.INSTANCE; }, c));
        assertNull(error.get());
        @SuppressWarnings("unchecked") List<Catalog> catalogs = (List<Catalog>) result.get();
        assertFalse("no learning path catalog", catalogs.isEmpty());
        Catalog catalog = catalogs.get(0);
        Category path = catalog.getCategories().get(0);

        await(c -> repository.getCategoryProgress(context, catalog.getUid(), path.getUid(), cg -> { result.set(cg); return Unit.INSTANCE; }, e -> { error.set(e); return Unit.INSTANCE; }, c));
        assertNull(error.get());
        Category opened = (Category) result.get();
        assertEquals(path.getUid(), opened.getUid());

        int step = opened.getCategories() != null && !opened.getCategories().isEmpty() ? opened.getCategories().get(0).getUid() : path.getUid();
        await(c -> repository.getItemsByCategoryIdWithProgress(context, step, items -> { result.set(items); return Unit.INSTANCE; }, e -> { error.set(e); return Unit.INSTANCE; }, c));
        assertNull(error.get());
        @SuppressWarnings("unchecked") List<CategoryItem> items = (List<CategoryItem>) result.get();
        assertFalse("the step has no items", items.isEmpty());

        // Into the study planner and out again.
        await(c -> repository.addToStudyPlanner(context, path.getUid(), "1001", "2027-03-01", () -> { result.set("added"); return Unit.INSTANCE; }, e -> { error.set(e); return Unit.INSTANCE; }, c));
        assertNull(error.get());
        await(c -> repository.getCategoryProgress(context, catalog.getUid(), path.getUid(), cg -> { result.set(cg); return Unit.INSTANCE; }, e -> { error.set(e); return Unit.INSTANCE; }, c));
        int[] assignments = ((Category) result.get()).getAssignments();
        assertNotNull("the path has no assignment", assignments);
        assertEquals(1, assignments.length);
        await(c -> repository.removeFromStudyPlanner(context, assignments[0], () -> { result.set("removed"); return Unit.INSTANCE; }, e -> { error.set(e); return Unit.INSTANCE; }, c));
        assertNull(error.get());
        await(c -> repository.getCategoryProgress(context, catalog.getUid(), path.getUid(), cg -> { result.set(cg); return Unit.INSTANCE; }, e -> { error.set(e); return Unit.INSTANCE; }, c));
        int[] after = ((Category) result.get()).getAssignments();
        assertEquals(0, after == null ? 0 : after.length);
    }
}
