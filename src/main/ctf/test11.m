function test11()
end
