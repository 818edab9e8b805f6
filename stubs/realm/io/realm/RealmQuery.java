/* Stand-in for Realm's runtime, which runs only on a device (native library and build-time transformer):
 * a query over the rows of one class (or over a list or results). Conditions name fields, or paths through
 * links such as "course.uid" (a path through a list matches if any element matches); conditions join with
 * AND, or() starts an alternative, groups nest. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> type;
    private final Supplier<List<Object>> source;
    private final List<List<List<Predicate<Object>>>> groups = new ArrayList<>(); // group -> alternatives -> conditions
    private boolean negateNext;
    private Comparator<Object> order;
    private long limit = Long.MAX_VALUE;

    RealmQuery(RealmStore store, Class<E> type, Supplier<List<Object>> source) {
        this.store = store;
        this.type = type;
        this.source = source;
        beginGroup();
    }

    /** The leaf values a field path reaches from an object. */
    static List<Object> values(Object o, String path) {
        List<Object> out = new ArrayList<>();
        collect(o, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(Object o, String[] path, int i, List<Object> out) {
        if (i == path.length || o == null) { out.add(o); return; } // a null link gives null for the rest of the path
        Object v = RealmStore.get(RealmStore.field(o.getClass(), path[i]), o);
        if (i + 1 < path.length && v instanceof Collection) for (Object e : (Collection<?>) v) collect(e, path, i + 1, out);
        else collect(v, path, i + 1, out);
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        boolean negate = negateNext;
        negateNext = false;
        Predicate<Object> p = o -> {
            for (Object v : values(o, field)) if (test.test(v)) return true;
            return false;
        };
        return add(negate ? p.negate() : p);
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        List<List<Predicate<Object>>> g = groups.get(groups.size() - 1);
        g.get(g.size() - 1).add(p);
        return this;
    }

    private static Predicate<Object> test(List<List<Predicate<Object>>> group) {
        return o -> {
            for (List<Predicate<Object>> all : group) {
                boolean ok = true;
                for (Predicate<Object> p : all) if (!(ok = p.test(o))) break;
                if (ok) return true;
            }
            return false;
        };
    }

    static boolean same(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof String && b instanceof String && !caseSensitive) return ((String) a).equalsIgnoreCase((String) b);
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static String text(Object v, Case c) {
        return v == null ? null : c == Case.INSENSITIVE ? v.toString().toLowerCase(Locale.ROOT) : v.toString();
    }

    public RealmQuery<E> equalTo(String field, Object value) { return equalTo(field, value, Case.SENSITIVE); }

    /**
     * Neither the value's type nor the field's is checked. A value of another type simply fails to
     * match, and numbers of any width compare by value, so equalTo("id", 3) matches a long 3L.
     * Realm instead throws IllegalArgumentException on a field type mismatch.
     */
    public RealmQuery<E> equalTo(String field, Object value, Case c) { return add(field, v -> same(v, value, c.getValue())); }

    public RealmQuery<E> notEqualTo(String field, Object value) { return notEqualTo(field, value, Case.SENSITIVE); }

    public RealmQuery<E> notEqualTo(String field, Object value, Case c) { return add(field, v -> !same(v, value, c.getValue())); }

    public RealmQuery<E> in(String field, Object[] values) { return in(field, values, Case.SENSITIVE); }

    public RealmQuery<E> in(String field, Object[] values, Case c) {
        return add(field, v -> {
            for (Object x : values) if (same(v, x, c.getValue())) return true;
            return false;
        });
    }

    public RealmQuery<E> contains(String field, String value) { return contains(field, value, Case.SENSITIVE); }

    public RealmQuery<E> contains(String field, String value, Case c) {
        // Any field type is accepted here and matched through its toString(), so an int field
        // holding 42 contains "4". Realm rejects a number field in this condition with
        // IllegalArgumentException.
        return add(field, v -> v != null && text(v, c).contains(text(value, c)));
    }

    public RealmQuery<E> beginsWith(String field, String value) { return beginsWith(field, value, Case.SENSITIVE); }

    public RealmQuery<E> beginsWith(String field, String value, Case c) {
        return add(field, v -> v != null && text(v, c).startsWith(text(value, c)));
    }

    public RealmQuery<E> endsWith(String field, String value) { return endsWith(field, value, Case.SENSITIVE); }

    public RealmQuery<E> endsWith(String field, String value, Case c) {
        return add(field, v -> v != null && text(v, c).endsWith(text(value, c)));
    }

    public RealmQuery<E> greaterThan(String field, Object value) { return add(field, v -> v != null && compare(v, value) > 0); }

    public RealmQuery<E> lessThan(String field, Object value) { return add(field, v -> v != null && compare(v, value) < 0); }

    public RealmQuery<E> isNull(String field) { return add(field, v -> v == null); }

    public RealmQuery<E> isNotNull(String field) { return add(field, v -> v != null); }

    public RealmQuery<E> isEmpty(String field) {
        return add(field, v -> v == null || v instanceof String && ((String) v).isEmpty() || v instanceof Collection && ((Collection<?>) v).isEmpty());
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return add(field, v -> v instanceof String && !((String) v).isEmpty() || v instanceof Collection && !((Collection<?>) v).isEmpty());
    }

    public RealmQuery<E> alwaysFalse() { return add(o -> false); }

    public RealmQuery<E> and() { return this; }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> g = groups.get(groups.size() - 1);
        g.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> g = new ArrayList<>();
        g.add(new ArrayList<>());
        groups.add(g);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new IllegalStateException("endGroup() without beginGroup()");
        List<List<Predicate<Object>>> g = groups.remove(groups.size() - 1);
        boolean negate = negateNext;
        negateNext = false;
        Predicate<Object> p = test(g);
        return add(negate ? p.negate() : p);
    }

    public RealmQuery<E> sort(String field) { return sort(field, Sort.ASCENDING); }

    public RealmQuery<E> sort(String field, Sort sort) { return sort(new String[]{field}, new Sort[]{sort}); }

    public RealmQuery<E> sort(String field1, Sort sort1, String field2, Sort sort2) {
        return sort(new String[]{field1, field2}, new Sort[]{sort1, sort2});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] sorts) {
        Comparator<Object> c = null;
        for (int i = 0; i < fields.length; i++) {
            String f = fields[i];
            Comparator<Object> one = (a, b) -> compare(first(a, f), first(b, f));
            if (!sorts[i].getValue()) one = one.reversed();
            c = c == null ? one : c.thenComparing(one);
        }
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    private static Object first(Object o, String field) {
        List<Object> v = values(o, field);
        return v.isEmpty() ? null : v.get(0);
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only limits >= 1 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    /** The matching objects now, filtered, sorted and limited. */
    private List<Object> run(Predicate<Object> p, Comparator<Object> order, long limit) {
        List<Object> out = new ArrayList<>();
        for (Object o : source.get()) if (!(o instanceof RealmObject) || ((RealmObject) o).isValid()) if (p.test(o)) out.add(o);
        if (order != null) out.sort(order);
        return out.size() > limit ? new ArrayList<>(out.subList(0, (int) limit)) : out;
    }

    private Predicate<Object> condition() {
        if (groups.size() != 1) throw new IllegalStateException("Missing endGroup()");
        return test(groups.get(0));
    }

    /** Live results: they re-run this query (as it is now) whenever the store changes. */
    public RealmResults<E> findAll() {
        Predicate<Object> p = condition();
        Comparator<Object> o = order;
        long l = limit;
        return new RealmResults<>(store, type, () -> run(p, o, l));
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> r = run(condition(), order, 1);
        return r.isEmpty() ? null : (E) r.get(0);
    }

    public long count() { return run(condition(), null, limit).size(); }

    public Number max(String field) { return RealmResults.aggregate(run(condition(), null, limit), field, 1); }

    public Number min(String field) { return RealmResults.aggregate(run(condition(), null, limit), field, -1); }
}
