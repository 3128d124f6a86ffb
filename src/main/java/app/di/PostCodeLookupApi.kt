/*
 * Declares an interface that only inherits ServerErrorAwareDataSource and adds no members.
 */
package app.di

import app.api.ServerErrorAwareDataSource

interface PostCodeLookupApi : ServerErrorAwareDataSource
