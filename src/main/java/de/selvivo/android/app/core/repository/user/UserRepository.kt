/*
 * Reads, checks and updates the signed-in User, and reports whether the user has access. getUser
 * returns a detached copy of the first User stored in the default Realm. requireUserOrForceLogout
 * builds on getUser and triggers the named mediator's forced logout when the user is missing.
 */
package de.selvivo.android.app.core.repository.user

import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.model.User
import de.selvivo.android.utils.AppSharedPreferences
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor() : UserDataSource {

    private val TAG = UserRepository::class.java.simpleName

    @Inject
    @field:Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    override fun forceLogout() {
        moduleMediator.logout(true)
    }

    override fun getUser(): User? {
        val realm = Realm.getDefaultInstance()
        val user = realm.where(User::class.java).findFirst()
        // copyFromRealm gives an unmanaged object, so the returned user stays readable after the
        // realm is closed on the next line.
        val copy = if (user != null) realm.copyFromRealm(user) else null
        realm.close()
        return copy
    }

    override fun hasAccess(): Boolean {
        return appSharedPreferences.hasUserAccess()
    }

    override fun requireUserOrForceLogout(): User? {
        val user = getUser()
        // The logout is triggered when no user is stored or its uId is null or empty, but the user
        // that was found is still returned, so callers must handle both cases themselves.
        if (user == null || user.uId.isNullOrEmpty()) {
            forceLogout()
        }
        return user
    }

    override fun updateUser(user: User) {
        User.update(user)
    }

}
